package com.elvalio.numberverification.authentication

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import app.dispatch.DispatchCallback
import com.elvalio.itelmobiledialer.dialer.R
import com.elvalio.numberverification.constants.InfoSupplier

/**
 * Picks how the code reaches PHONE_NUMBER: SMS, WhatsApp, Viber or Telegram (those named in
 * InfoSupplier.channels). The chosen screen's result code is passed on.
 */
class ChoiceActivity : AppCompatActivity() {
    class Binding(val root: View) {
        val choiceContainer: View = root.findViewById(R.id.choice_container)!!
    }

    lateinit var binding: Binding
    val authLauncher = ResultLauncher(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = Binding(layoutInflater.inflate(R.layout.activity_choice, null))
        setContentView(binding.root)
        val phoneNumber = intent.getStringExtra("PHONE_NUMBER")!!
        val countryCode = intent.getStringExtra("COUNTRY_CODE") ?: ""
        findViewById<TextView>(R.id.choice_title)!!.text = getString(R.string.choose_method, phoneNumber)
        val choices = listOf(
            Triple(R.id.choice_sms, "SMS", MultiActionClickListener(this, 0, phoneNumber, countryCode)),
            Triple(R.id.choice_whatsapp, "WHATSAPP", MessagingAppClickListener(this, phoneNumber, 0)),
            Triple(R.id.choice_viber, "VIBER", MessagingAppClickListener(this, phoneNumber, 1)),
            Triple(R.id.choice_telegram, "TELEGRAM", MessagingAppClickListener(this, phoneNumber, 2)),
        )
        for ((id, channel, listener) in choices) {
            val button = findViewById<View>(id)!!
            button.setOnClickListener(listener)
            button.visibility = if (channel in InfoSupplier.channels) View.VISIBLE else View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        DispatchCallback(this, 28).onResult(ActivityResult(data, resultCode))
    }

    companion object {
        const val defaultId = 0
    }
}
