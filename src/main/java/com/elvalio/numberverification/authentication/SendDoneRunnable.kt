/*
 * Ends a send step of AuthenticationSMSActivity: every mode hides the progress indicator and
 * finishes the activity, and modes other than 0 first show a short "Sending Done" toast.
 */
package com.elvalio.numberverification.authentication

import android.widget.Toast

class SendDoneRunnable(private val activity: AuthenticationSMSActivity,
                       private val mode: Int) : Runnable {

    override fun run() {
        when(mode) {
            0 -> {
                activity.hideProgress()
                activity.finish()
            }
            1 -> {
                activity.hideProgress()
                // The toast uses the application context rather than the activity, which is
                // finished right after.
                Toast.makeText(activity.applicationContext,
                        "Sending Done", Toast.LENGTH_SHORT).show()
                activity.finish()
            }
            else -> {
                activity.hideProgress()
                Toast.makeText(activity.applicationContext,
                        "Sending Done", Toast.LENGTH_SHORT).show()
                activity.finish()
            }
        }
    }
}
