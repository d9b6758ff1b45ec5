package com.elvalio.numberverification.authentication

import android.app.AlertDialog
import android.view.View
import com.elvalio.itelmobiledialer.dialer.R
import phoneverification.VerificationError

/** The code could not be sent: say so, offer the resend button, another way of verifying, or cancelling. */
class ResendOtpCallback(val activity: AuthenticationSMSActivity) {
    operator fun invoke(error: VerificationError) {
        activity.hideProgress()
        activity.timer?.cancel()
        activity.binding.statusText.setText(R.string.code_not_sent)
        activity.binding.statusText.visibility = View.VISIBLE
        activity.binding.resendButton.visibility = View.VISIBLE
        AlertDialog.Builder(activity).setMessage(R.string.code_not_sent)
            .setPositiveButton(R.string.other_method, ChoiceOrCancelDialogListener(activity, 0))
            .setNegativeButton(R.string.cancel, ChoiceOrCancelDialogListener(activity, 1)).show()
    }
}
