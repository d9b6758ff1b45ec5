package com.elvalio.numberverification.authentication

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GetTokenResult
import phoneverification.PhoneSignupProvider

/** The signed-in user's ID token request finished: the number is verified or the try counts as failed. */
class VerifyOtpCallback(val activity: AuthenticationSMSActivity, private val user: FirebaseUser) :
    OnCompleteListener<GetTokenResult> {
    override fun onComplete(task: Task<GetTokenResult>) {
        PhoneSignupProvider.handleVerificationResult(user, this, task)
    }
}
