/*
 * Handles a button press in a dialog shown over AuthenticationSMSActivity, branching on mode: 0
 * opens ChoiceActivity through the activity's choiceLauncher with its phone number and country
 * code, while any other mode reports result code 3 and closes the activity.
 */
package com.elvalio.numberverification.authentication

import android.content.DialogInterface
import android.content.Intent

class ChoiceOrCancelDialogListener(private val activity: AuthenticationSMSActivity,
                                   private val mode: Int) : DialogInterface.OnClickListener {

    override fun onClick(p0: DialogInterface?, p1: Int) {
        when(mode) {
            0 -> {
                val choiceActivity = Intent(activity, ChoiceActivity::class.java)
                choiceActivity.putExtra("PHONE_NUMBER", activity.phoneNumber)
                choiceActivity.putExtra("COUNTRY_CODE", activity.countryCode)
                activity.choiceLauncher.launch(choiceActivity)
                p0!!.dismiss()
            }
            else -> {
                // Result code 3 is the same value ResendOrCancelClickListener sets when the user
                // cancels.
                activity.setResult(3)
                p0!!.dismiss()
                activity.finish()
            }
        }
    }
}
