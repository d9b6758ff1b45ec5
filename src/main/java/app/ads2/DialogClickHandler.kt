/*
 * Routes a dialog button click by kind: kinds 0 to 2 forward to static handlers, while the rest
 * add an SMS recipient, open settings, or save an op code. target and arg are cast to the types
 * each kind expects, so a mismatch throws ClassCastException at click time.
 */
package app.ads2

import dramerex.fp1
import dramerex.ip1
import dramerex.kn1
import dramerex.ln1
import dramerex.lw0
import dramerex.of0

import android.content.DialogInterface
import android.content.Intent
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.permission.PermissionUtils

import com.elvalio.itelmobiledialer.dialer.ITelMobileDialerGUI
import com.elvalio.itelmobiledialer.dialer.SplashScreen
import com.elvalio.itelmobiledialer.sms.NewSMSActivity
import com.elvalio.itelmobiledialer.sms.viewmodel.ContactNumber
import com.elvalio.itelmobiledialer.util.ContactLookup

import kotlin.text.Regex

class DialogClickHandler(
    val kind: Int,
    val target: Any?,
    val arg: Any?,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> fp1.a(target as ip1, arg as lw0, dialog, which)
            1 -> kn1.a(target as ln1, arg as lw0, dialog, which)
            2 -> of0.a(target as of0, arg as String, dialog, which)
            3 -> {
                val list = target as ArrayList<String>
                val activity = arg as NewSMSActivity
                // which is used as a list index, so it must be a valid item position.
                val item = list[which]
                val name = ContactLookup.getContactName(activity.applicationContext, item)
                // Strips every non-digit, e.g. "+1 234-567" becomes "1234567"; a null contact name
                // becomes an empty string.
                val number = item.replace(Regex("\\D"), "")
                activity.addRecipient(ContactNumber(name ?: "", number))
            }
            4 -> {
                val action = target as String
                val activity = arg as AppCompatActivity
                dialog.cancel()
                // Any action other than NOTIFICATION opens the app settings.
                if (action == "NOTIFICATION") PermissionUtils.openNotificationSettings(activity)
                else PermissionUtils.openAppSettings(activity)
            }
            5 -> {
                val dialerGui = target as ITelMobileDialerGUI
                val editText = arg as EditText
                dialerGui.opCode = editText.text.toString()
                val opCode = dialerGui.opCode
                // commit blocks until the op code is written to storage, and only then does
                // applyOpCode run.
                dialerGui.preferences.edit().putString("op_code", opCode).commit()
                dialerGui.applyOpCode()
            }
            else -> {
                val splashScreen = target as SplashScreen
                val editText2 = arg as EditText
                val text = editText2.text.toString()
                splashScreen.preferences.edit().putString("op_code", text).apply()
                synchronized(splashScreen) {
                    // Broadcasts locally, with a restart_sip_provider extra, to receivers
                    // registered for this action.
                    val intent = Intent("com.elvalio.itelmobiledialer.dialerguiintent")
                    intent.putExtra("restart_sip_provider", "")
                    LocalBroadcastManager.getInstance(splashScreen).sendBroadcast(intent)
                }
            }
        }
    }
}
