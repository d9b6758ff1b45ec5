/*
 * Routes a click to one of four unrelated actions chosen by mode, casting target, any1 and any2 to
 * types that depend on that mode. Mode 0 starts SMS verification from ChoiceActivity, 1 starts a
 * call from a call-log row, 2 cancels a dialog and requests a permission, and any other value
 * saves an operator code in RootActivity. Passing the wrong types for a mode fails only at click
 * time, with a ClassCastException. The private helpers above serve mode 1.
 */
package com.elvalio.numberverification.authentication

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.i
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.elvalio.itelmobiledialer.calllog.CallLogFragment
import com.elvalio.itelmobiledialer.dialer.RootActivity
import app.permission.PermissionUtils
import com.elvalio.itelmobiledialer.dialer.R
import intents.IntentFactory

// A call-log row (calllog_row) and the call it starts, as CallLogAdapter does on a tap.
private val View.nameView: TextView get() = findViewById<TextView>(R.id.call_log_name)!!

/**
 * Posts the intent built by IntentFactory.create through LocalBroadcastManager, which delivers it
 * only to receivers in this process; requireActivity throws if the fragment is not attached.
 */
private fun CallLogFragment.onCallLogItemClicked(number: String) {
    LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(
        IntentFactory.create("com.elvalio.itelmobiledialer.dialerguiintent", "startcall", number))
}

class MultiActionClickListener(private val target: Any,
                               private val mode: Int,
                               private val any1: Any,
                               private val any2: Any): View.OnClickListener {

    /**
     * Builds the mode 1 form: the fragment is the target, the number is any1 and the row view is
     * any2.
     */
    constructor(PHONE_NUMBER: String, callLogFragment: CallLogFragment, data: View):
            this(callLogFragment, 1, PHONE_NUMBER, data)

    override fun onClick(p0: View?) {
        when(mode) {
            0 -> {
                val choiceActivity = target as ChoiceActivity
                val phoneAuthIntent = Intent(choiceActivity, AuthenticationSMSActivity::class.java)
                        .putExtra("PHONE_NUMBER", any1 as String?)
                phoneAuthIntent.putExtra("COUNTRY_CODE", any2 as String?)
                choiceActivity.authLauncher.launch(phoneAuthIntent)
            }

            1 -> {
                val number = any1 as String?
                val callLogFragment = target as CallLogFragment
                val item = any2 as View
                // A number equal to "unknown" ignoring case, e.g. "Unknown", is replaced by the
                // text of the row's call_log_name view.
                if (number.equals("unknown", true)) {
                    callLogFragment.onCallLogItemClicked(item.nameView.text.toString())
                } else {
                    callLogFragment.onCallLogItemClicked(number!!)
                }
            }

            2 -> {
                val customDialog: Dialog = target as i
                val permissionType = any1 as String
                val contextCompatActivity = any2 as AppCompatActivity
                customDialog.cancel()
                // Any permissionType other than exactly "NOTIFICATION" requests overlay
                // permission.
                if (permissionType == "NOTIFICATION") {
                    PermissionUtils.requestNotificationPermission(contextCompatActivity)
                } else {
                    PermissionUtils.requestOverlayPermission(contextCompatActivity)
                }
            }

            else -> {
                val context = target as RootActivity
                val code = any1 as EditText
                val dialog = any2 as DialogInterface
                // A blank or whitespace-only code keeps the dialog open and shows a toast. A
                // non-blank code is stored untrimmed, so " 12 " is saved with its spaces.
                if (code.text.toString().trim().isNotEmpty()) {
                    dialog.dismiss()
                    // apply updates the in-memory preferences at once, so the settings check and
                    // SIP restart that follow already see the new op_code.
                    context.prefs.edit().putString("op_code", code.text.toString()).apply()
                    context.checkSettingsRequired()
                    context.sendRestartSipBroadcast()
                } else {
                    Toast.makeText(context, "Please enter operator code first.", Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
