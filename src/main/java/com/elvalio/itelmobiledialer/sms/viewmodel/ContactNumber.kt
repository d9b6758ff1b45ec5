/*
 * Pairs a name with a phone number; toString labels it Number.
 */
package com.elvalio.itelmobiledialer.sms.viewmodel

data class ContactNumber(
    val name: String,
    val number: String
) {
    override fun toString(): String {
        return "Number(name=$name, number=$number)"
    }
}
