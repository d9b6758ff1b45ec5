/*
 * One conversation summary: number, newest message text, its time and a status code.
 */
package com.elvalio.itelmobiledialer.sms.viewmodel

data class ThreadItem(
    val time: Long,
    val status: Long,
    val number: String,
    val content: String,
) {
    // Hashes in number, content, time, status order rather than constructor order.
    override fun hashCode(): Int {
        // equals stays generated over the same four properties, so equal items still hash alike.
        var result = number.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String {
        return "ThreadItem(number=$number, " +
                "content=$content, time=$time, " +
                "status=$status)"
    }
}
