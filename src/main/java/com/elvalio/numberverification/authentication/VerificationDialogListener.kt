/*
 * Handles the two dialog buttons of NumberVerificationActivity: mode 0 verifies the activity's
 * current phone number and then dismisses the dialog, while any other mode dismisses it and
 * returns focus to the phone number input.
 */
package com.elvalio.numberverification.authentication

import android.content.DialogInterface

class VerificationDialogListener(private val activity: NumberVerificationActivity,
                                 private val mode: Int) : DialogInterface.OnClickListener{

    override fun onClick(p0: DialogInterface?, p1: Int) {
        when(mode) {
            0 -> {
                activity.verifyNumber(activity.phoneNumber)
                p0!!.dismiss()
            }
            else -> {
                p0!!.dismiss()
                activity.binding.phoneNumberInput.requestFocus()
            }
        }
    }
}
