package com.elvalio.numberverification.authentication

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.elvalio.itelmobiledialer.dialer.R
import com.elvalio.itelmobiledialer.provider.SignupProviderFactory
import phoneverification.OtpCallbacks
import phoneverification.PhoneSignupProvider
import java.util.concurrent.TimeUnit

/**
 * Phone OTP by SMS through Firebase phone auth. Extras PHONE_NUMBER (with '+') and COUNTRY_CODE.
 * Result 1 = verified, 2 = too many wrong codes, 3 = cancelled.
 */
class AuthenticationSMSActivity : AppCompatActivity() {
    /** state: 1 = sending the code, 2 = waiting for it to be typed. */
    class Model {
        var state = 0
    }

    lateinit var binding: AuthenticationBinding
    val model = Model()
    internal val provider = PhoneSignupProvider()
    val authProviderType = SignupProviderFactory.ProviderTypes.FIREBASE_AUTH
    val choiceLauncher = ResultLauncher(this)
    lateinit var phoneNumber: String
    var countryCode: String? = null
    var countdownSeconds = 60
    var codeSent = false
    var verificationFailed = false
    var remainingAttempts = 3
    private var progress: ProgressDialog? = null
    internal var timer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AuthenticationBinding(layoutInflater.inflate(R.layout.activity_authentication, null))
        setContentView(binding.root)
        phoneNumber = intent.getStringExtra("PHONE_NUMBER")!!
        countryCode = intent.getStringExtra("COUNTRY_CODE")
        provider.activity = this
        binding.infoText.text = getString(R.string.signup_info_2, phoneNumber)
        binding.otpInput.visibility = View.GONE
        binding.verifyButton.visibility = View.GONE
        binding.verifyButton.setOnClickListener {
            val code = binding.otpInput.text.toString().trim()
            if (code.isEmpty()) {
                Toast.makeText(this, R.string.wrong_code, Toast.LENGTH_SHORT).show()
            } else {
                showProgress(getString(R.string.verifying))
                handleCredential(this, code)
            }
        }
        binding.resendButton.setOnClickListener(ResendOrCancelClickListener(this, 1))
        binding.cancelButton.setOnClickListener(ResendOrCancelClickListener(this, 0))
        sendOtp()
    }

    fun sendOtp() {
        showProgress(getString(R.string.sending_otp))
        model.state = 1
        val options = PhoneAuthOptions.newBuilder(FirebaseAuth.getInstance())
            .setPhoneNumber(phoneNumber)
            .setTimeout(60L, TimeUnit.SECONDS)
            .setActivity(this)
            .setCallbacks(OtpCallbacks(provider, ResendOtpCallback(this)))
            .build()
        PhoneAuthProvider.verifyPhoneNumber(options)
    }

    fun showProgress(message: String) {
        val dialog = progress
        if (dialog != null && dialog.isShowing) dialog.setMessage(message)
        else progress = ProgressDialog.show(this, "", message, true)
    }

    fun hideProgress() {
        progress?.dismiss()
        progress = null
    }

    fun showOtpInput() {
        binding.otpInput.visibility = View.VISIBLE
        binding.verifyButton.visibility = View.VISIBLE
    }

    /** Counts countdownSeconds down in the status line, then offers the resend button. */
    fun startResendTimer() {
        timer?.cancel()
        binding.resendButton.visibility = View.GONE
        binding.statusText.visibility = View.VISIBLE
        timer = object : CountDownTimer(countdownSeconds * 1000L, 1000L) {
            override fun onTick(left: Long) {
                binding.statusText.text = getString(R.string.resend_in, (left / 1000).toInt())
            }

            override fun onFinish() {
                binding.statusText.visibility = View.GONE
                binding.resendButton.visibility = View.VISIBLE
            }
        }.start()
    }

    fun closeVerification() {
        timer?.cancel()
        hideProgress()
        finish()
    }

    /** ChoiceActivity, opened after a failed send, answers for this screen. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        setResult(resultCode)
        closeVerification()
    }

    override fun onDestroy() {
        timer?.cancel()
        hideProgress()
        super.onDestroy()
    }

    companion object {
        /** Signs in with the auto-retrieved credential, else with the typed [code]. */
        @JvmStatic
        fun handleCredential(activity: AuthenticationSMSActivity, code: String) {
            val provider = activity.provider
            val credential = provider.credential ?: PhoneAuthProvider.getCredential(provider.verificationId!!, code)
            provider.credential = null
            val auth = FirebaseAuth.getInstance()
            auth.signInWithCredential(credential).addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val user = task.result.user
                    auth.b(user).addOnCompleteListener(VerifyOtpCallback(activity, user))
                } else {
                    activity.hideProgress()
                    activity.verificationFailed = true
                    handleFailedAttempt(activity)
                    if (--activity.remainingAttempts == 0) {
                        activity.setResult(2)
                        activity.closeVerification()
                    }
                }
            }
        }

        /** A wrong code: empty the field and say so. */
        @JvmStatic
        fun handleFailedAttempt(activity: AuthenticationSMSActivity) {
            activity.binding.otpInput.setText("")
            activity.binding.otpInput.error = activity.getString(R.string.wrong_code)
        }
    }
}
