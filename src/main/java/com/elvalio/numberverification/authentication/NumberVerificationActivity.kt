package com.elvalio.numberverification.authentication

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import app.dispatch.DispatchCallback
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.elvalio.itelmobiledialer.dialer.R

/**
 * Takes a number in international form, confirms it, and lets ChoiceActivity verify it. The
 * result code comes back with the number as extra PHONE_NUMBER.
 */
class NumberVerificationActivity : AppCompatActivity() {
    class Binding(val root: View) {
        val phoneNumberInput: EditText = root.findViewById(R.id.phone_number_input)!!
        val verifyButton: Button = root.findViewById(R.id.verify_button)!!
    }

    lateinit var binding: Binding
    var phoneNumber = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = Binding(layoutInflater.inflate(R.layout.activity_number_verification, null))
        setContentView(binding.root)
        intent.getStringExtra("PHONE_NUMBER")?.let { binding.phoneNumberInput.setText(it) }
        binding.verifyButton.setOnClickListener {
            val typed = binding.phoneNumberInput.text.toString().replace(Regex("[^0-9+]"), "")
            phoneNumber = if (typed.startsWith("+")) typed else "+$typed"
            val util = PhoneNumberUtil.getInstance()
            val valid = try {
                util.isValidNumber(util.parse(phoneNumber, null))
            } catch (e: NumberParseException) {
                false
            }
            if (!valid) {
                Toast.makeText(this, R.string.entered_number_not_valid, Toast.LENGTH_LONG).show()
            } else {
                AlertDialog.Builder(this).setMessage(getString(R.string.confirm_number, phoneNumber))
                    .setPositiveButton(R.string.ok_button, VerificationDialogListener(this, 0))
                    .setNegativeButton(R.string.edit_button, VerificationDialogListener(this, 1)).show()
            }
        }
    }

    fun verifyNumber(number: String) {
        val countryCode = PhoneNumberUtil.getInstance().parse(number, null).countryCode.toString()
        startActivityForResult(
            Intent(this, ChoiceActivity::class.java).putExtra("PHONE_NUMBER", number).putExtra("COUNTRY_CODE", countryCode), 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        DispatchCallback(this, 27).onResult(ActivityResult(data, resultCode))
    }

    companion object {
        const val defaultId = 0
    }
}
