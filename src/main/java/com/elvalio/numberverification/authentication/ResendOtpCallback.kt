package com.elvalio.numberverification.authentication

import android.view.View
import com.elvalio.itelmobiledialer.dialer.R
import phoneverification.VerificationError

/** The code could not be sent: say so and offer the resend button. */
class ResendOtpCallback(val activity: AuthenticationSMSActivity) {
    operator fun invoke(error: VerificationError) {
        activity.hideProgress()
        activity.binding.statusText.setText(R.string.code_not_sent)
        activity.binding.statusText.visibility = View.VISIBLE
        activity.binding.resendButton.visibility = View.VISIBLE
    }
}
