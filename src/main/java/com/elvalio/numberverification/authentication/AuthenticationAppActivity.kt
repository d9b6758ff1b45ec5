package com.elvalio.numberverification.authentication

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.elvalio.itelmobiledialer.dialer.R
import com.elvalio.numberverification.appverification.controller.TelegramController
import com.elvalio.numberverification.appverification.controller.WhatsAppController

/**
 * The code sent by WhatsApp or Telegram (extra APP_NAME) for PHONE_NUMBER is typed here and
 * checked by the verification server. Result 1 = verified, 3 = cancelled.
 */
class AuthenticationAppActivity : AppCompatActivity() {
    lateinit var binding: AuthenticationBinding
    lateinit var phoneNumber: String
    private var progress: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AuthenticationBinding(layoutInflater.inflate(R.layout.activity_authentication, null))
        setContentView(binding.root)
        phoneNumber = intent.getStringExtra("PHONE_NUMBER")!!
        val appName = intent.getStringExtra("APP_NAME")
        binding.infoText.text = getString(R.string.enter_app_code, phoneNumber, appName)
        binding.cancelButton.setOnClickListener {
            setResult(3)
            finish()
        }
        binding.verifyButton.setOnClickListener {
            val otp = binding.otpInput.text.toString().trim()
            if (otp.isNotEmpty()) {
                progress = ProgressDialog.show(this, "", getString(R.string.verifying), true)
                Thread {
                    if (appName == "WHATSAPP") WhatsAppController.verifyViaWhatsApp(phoneNumber, otp, AuthenticationCallback(this, 1))
                    else TelegramController.verifyViaTelegram(phoneNumber, otp, AuthenticationCallback(this, 2))
                }.start()
            }
        }
    }

    fun hideProgress() {
        progress?.dismiss()
        progress = null
    }

    fun showFailure() {
        hideProgress()
        binding.otpInput.setText("")
        binding.statusText.setText(R.string.wrong_code)
        binding.statusText.visibility = View.VISIBLE
    }
}
