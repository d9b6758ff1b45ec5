/*
 * Result variant that wraps a non-null value of type R.
 */
package com.evvilio.network

class Success<R : Any>(val data: R) : Result<R>()
