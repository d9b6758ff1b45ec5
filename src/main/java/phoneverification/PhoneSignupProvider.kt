/*
 * Holds the phone verification state and reports the result of a verification task to the
 * activity. OtpCallbacks fills the mutable fields as Firebase reports progress. The companion
 * handler runs with the VerifyOtpCallback as receiver. On success it notifies InfoSupplier and
 * posts SendDoneRunnable. On failure it counts down the activity's remaining attempts and closes
 * verification when they reach zero.
 */
package phoneverification

import android.widget.Toast
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GetTokenResult
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.elvalio.numberverification.authentication.AuthenticationSMSActivity
import com.elvalio.numberverification.authentication.SendDoneRunnable
import com.elvalio.numberverification.authentication.VerifyOtpCallback
import com.elvalio.numberverification.constants.InfoSupplier
import timber.log.Timber

internal class PhoneSignupProvider : SignupProvider {
    /**
     * Every field starts null and is only set from outside, for example verificationId and
     * resendToken in OtpCallbacks.onCodeSent.
     */
    var activity: AuthenticationSMSActivity? = null
    var verificationId: String? = null
    var credential: PhoneAuthCredential? = null
    var resendToken: PhoneAuthProvider.ForceResendingToken? = null

    override fun toString(): String = "SignupProviderFirebaseAuth: instance -> ${super.toString()}"

    companion object {

        /**
         * `task` must yield a GetTokenResult when it succeeds, because the result is cast to that
         * type.
         */
        @JvmStatic
        fun handleVerificationResult(
            currentUser: FirebaseUser,
            callback: VerifyOtpCallback,
            task: Task<*>,
        ) = with(callback) {
            if (task.isSuccessful) {
                val tokenResult = task.result as GetTokenResult?
                tokenResult?.token!!
                Timber.d("onComplete: token received")

                val uid = currentUser.uid
                val phoneNumber = currentUser.phoneNumber
                Timber.d("onComplete: uid: %s number %s", uid, phoneNumber)

                activity.hideProgress()
                Toast.makeText(activity.applicationContext, "Verified with: $phoneNumber", Toast.LENGTH_SHORT).show()
                activity.setResult(1)
                // the entered number without its leading '+'
                val number = activity.phoneNumber.substring(1, activity.phoneNumber.length)
                // InfoSupplier gets only the digits after the first character, e.g. "+4912345"
                // becomes "4912345".
                InfoSupplier.onNumberVerified(number)
                activity.runOnUiThread(SendDoneRunnable(activity, 0))
            } else {
                activity.hideProgress()
                // The failure flag is set before handleFailedAttempt runs.
                activity.verificationFailed = true
                AuthenticationSMSActivity.handleFailedAttempt(activity)
                // The decrement happens before the comparison. With 1 attempt left it becomes 0
                // and closes verification. With 3 left, three failures are needed.
                if (--activity.remainingAttempts == 0) {
                    activity.setResult(2)
                    Toast.makeText(activity.applicationContext, "Error!\nToo Many Tries", Toast.LENGTH_SHORT).show()
                    activity.closeVerification()
                }
                // The snackbar is shown on every failure, including the one that closes
                // verification.
                Snackbar.make(activity.binding.root, "Failed to Confirm Phone Number", Snackbar.LENGTH_SHORT).show()
            }
        }
    }
}
