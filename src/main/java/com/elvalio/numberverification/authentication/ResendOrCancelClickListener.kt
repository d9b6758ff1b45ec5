/*
 * Handles the cancel and resend buttons of AuthenticationSMSActivity, chosen by mode. Mode 0
 * reports result code 3 and finishes. Any other mode restarts the countdown, replaces the resend
 * button with a resending status, and requests a new code. With Firebase it reissues
 * verifyPhoneNumber using the stored force-resending token, with callbacks that wrap the
 * activity's provider and a ResendOtpCallback. With any other provider type it calls the
 * activity's own sendOtp.
 */
package com.elvalio.numberverification.authentication

import android.view.View
import phoneverification.OtpCallbacks as FirebaseVerificationCallbacks
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.elvalio.itelmobiledialer.dialer.R
import com.elvalio.itelmobiledialer.provider.SignupProviderFactory
import java.util.concurrent.TimeUnit

class ResendOrCancelClickListener(private val activity: AuthenticationSMSActivity,
                                  private val mode: Int) : View.OnClickListener {

    override fun onClick(p0: View?) {
        when(mode) {
            0 -> {
                activity.setResult(3)
                activity.finish()
            }
            else -> {
                activity.showProgress("Resending OTP")
                // The countdown restarts at 60, the same number of seconds as the Firebase timeout
                // set below.
                activity.countdownSeconds = 60
                activity.binding.statusText.text = activity.getString(R.string.resending)
                activity.binding.statusText.visibility = View.VISIBLE
                activity.binding.resendButton.visibility = View.GONE
                if (activity.authProviderType == SignupProviderFactory.ProviderTypes.FIREBASE_AUTH) {
                    val provider = activity.provider
                    val phoneNumber = activity.phoneNumber
                    val callbacks = FirebaseVerificationCallbacks(provider, ResendOtpCallback(activity))
                    // Resending needs the token from the first verification request
                    if (provider.resendToken != null) {
                        // setActivity takes the provider's own activity, not the activity held by
                        // this listener.
                        val options = PhoneAuthOptions.newBuilder(FirebaseAuth.getInstance())
                                .setPhoneNumber(phoneNumber)
                                .setTimeout(60L, TimeUnit.SECONDS)
                                .setActivity(provider.activity)
                                .setCallbacks(callbacks)
                                .setForceResendingToken(provider.resendToken!!)
                                .build()
                        PhoneAuthProvider.verifyPhoneNumber(options)
                    }
                } else {
                    activity.sendOtp()
                }
            }
        }
    }
}
