/*
 * Holds one contact's id, display name and optional photo thumbnail URI.
 */
package com.elvalio.itelmobiledialer.phonebook.viewmodels

data class ContactItem(val id: Long, val name: String, val photoThumbUri: String?)
