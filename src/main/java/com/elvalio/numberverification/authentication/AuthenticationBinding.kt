package com.elvalio.numberverification.authentication

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.elvalio.itelmobiledialer.dialer.R

/** Views of layout activity_authentication, shared by the SMS and messaging-app code screens. */
class AuthenticationBinding(val root: View) {
    val infoText: TextView = root.findViewById(R.id.auth_info)!!
    val otpInput: EditText = root.findViewById(R.id.otp_input)!!
    val verifyButton: Button = root.findViewById(R.id.otp_verify)!!
    val statusText: TextView = root.findViewById(R.id.otp_status)!!
    val resendButton: Button = root.findViewById(R.id.otp_resend)!!
    val cancelButton: Button = root.findViewById(R.id.otp_cancel)!!
}
