/*
 * Receives Firebase phone-verification callbacks and passes each outcome on. A sent code stores
 * the verification id and resend token on the shared provider and switches the activity to OTP
 * entry. An automatic verification stores the credential and hands the activity to its credential
 * handling. A failure is wrapped in VerificationError and given to the resend callback.
 */
package phoneverification

import com.google.firebase.FirebaseException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.elvalio.numberverification.authentication.AuthenticationSMSActivity
import com.elvalio.numberverification.authentication.ResendOtpCallback
import timber.log.Timber

internal class OtpCallbacks(
    private val provider: PhoneSignupProvider,
    private val resendCallback: ResendOtpCallback
) : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

    override fun onCodeSent(verificationId: String, token: PhoneAuthProvider.ForceResendingToken) {
        Timber.d("onCodeSent verificationId %s", verificationId)
        // The id and token are kept on the provider instance, so later steps that hold the same
        // provider can read them.
        provider.verificationId = verificationId
        provider.resendToken = token

        val activity = resendCallback.activity
        // The flag and the resend timer are set before the input is shown.
        activity.codeSent = true
        activity.hideProgress()
        activity.startResendTimer()
        with(activity) {
            model.state = 2
            showOtpInput()
            binding.otpInput.requestFocus()
        }
    }

    override fun onVerificationCompleted(credential: PhoneAuthCredential) {
        Timber.d("onVerificationCompleted got PhoneAuthCredential")
        provider.credential = credential
        AuthenticationSMSActivity.handleCredential(resendCallback.activity, "")
    }

    override fun onVerificationFailed(e: FirebaseException) {
        Timber.d(e, "onVerificationFailed")
        // The callback is invoked as a function, and the exception may be null-free here but
        // VerificationError also accepts null.
        resendCallback(VerificationError(e))
    }
}
