/*
 * One message row for a conversation; type keeps the stored code as a Short.
 */
package com.elvalio.itelmobiledialer.sms.viewmodel

data class SmsMessageItem(
    val id: Long,
    val content: String,
    val time: Long,
    val type: Short
) {
    override fun toString(): String {
        return "SmsMessageItem(id=$id, content=$content, time=$time, type=$type)"
    }
}
