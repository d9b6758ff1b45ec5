/*
 * Base for results; the shown subclass Success carries one value.
 */
package com.evvilio.network

sealed class Result<R>
