/*
 * Routes a back press to one of many screens, using an integer code fixed at construction and a
 * target stored untyped and cast only when the press arrives. The activity constructor registers
 * the callback enabled. The fragment constructor starts it disabled with code 0, so it must be
 * enabled elsewhere before it fires. A code that does not match its target's class fails with
 * ClassCastException only at press time. Any code outside 0–14 falls to the money-transfer branch,
 * which steps back through its fragments.
 */
package xyz.lanreria.audioplayers.player

import android.app.Activity
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.o0

import com.elvalio.itelmobiledialer.calllog.CallLogActivity
import com.elvalio.itelmobiledialer.dialer.CallFrameGUIActivity
import com.elvalio.itelmobiledialer.dialer.ITelMobileDialerGUI
import com.elvalio.itelmobiledialer.dialer.RateActivity
import com.elvalio.itelmobiledialer.dialer.RootActivity
import com.elvalio.itelmobiledialer.dialer.SettingsActivity
import com.elvalio.itelmobiledialer.dialogues.ConfirmDialogue
import com.elvalio.itelmobiledialer.dialogues.IncomingCallDialogue
import com.elvalio.itelmobiledialer.dialogues.OutgoingCallDialogue
import com.elvalio.itelmobiledialer.mobilemoney.MoneyTransferActivity
import com.elvalio.itelmobiledialer.phonebook.PhoneBookActivity
import com.elvalio.itelmobiledialer.signup.SignupActivity
import com.elvalio.itelmobiledialer.signup.SignupActivityWithSMS
import com.elvalio.itelmobiledialer.sms.ShowSMSDetailsActivity
import com.elvalio.itelmobiledialer.topup.MobileTopUpActivity
import com.elvalio.itelmobiledialer.topup.TopUpLogReportActivity
import com.elvalio.itelmobiledialer.util.BaseActivity
import app.dispatch.TopupSocketClient

/** Back-press callback shared by several screens; [kind] selects how [target] handles the press. */
class i: OnBackPressedCallback {
    val kind: Int
    val target: Any

    /**
     * Enabled at once; kind must match the activity's concrete class, e.g. 3 only for
     * SignupActivity.
     */
    constructor(activity: BaseActivity, kind: Int): super(true) {
        this.kind = kind
        this.target = activity
    }

    /**
     * Starts disabled, so handleOnBackPressed is not reached until isEnabled is set true.
     */
    constructor(fragment: s_2): super(false) {
        this.kind = 0
        this.target = fragment
    }

    override fun handleOnBackPressed() {
        when (kind) {
            0 -> (target as s_2).e()
            // Hard cast: throws if the phone book is not hosted in a RootActivity, whereas the
            // call log case below uses a safe cast and silently does nothing.
            1 -> ((target as PhoneBookActivity).parent as RootActivity).handleBack()
            2 -> ((target as CallLogActivity).parent as? RootActivity)?.handleBack()
            3 -> (target as SignupActivity).showDialog(3)
            4 -> (target as SignupActivityWithSMS).showDialog(3)
            5 -> {
                (target as ShowSMSDetailsActivity).apply {
                    // A first press only hides an open emoji pad; a later press, with the pad
                    // gone, finishes the activity.
                    if (emoPad.visibility == View.VISIBLE) {
                        emoPadShown = false
                        emoPad.visibility = View.GONE
                    } else {
                        finish()
                    }
                }
            }
            // dismiss() returns Unit, so also just runs the finish after the shared progress
            // dialog is closed.
            6 -> TopupSocketClient.progressDialog.dismiss().also {
                (target as MobileTopUpActivity).apply {
                    finish()
                }
            }
            7 -> TopupSocketClient.progressDialog.dismiss().also{
                // A new thread is started with this callback and 23 before the report screen
                // finishes.
                Thread(o0(this, 23)).start()
                (target as TopUpLogReportActivity).apply {
                    finish()
                }
            }
            8 -> (target as CallFrameGUIActivity).quit()
            9 -> (target as ITelMobileDialerGUI).showDialog(7)
            10 -> (target as RateActivity).finish()
            11 -> (target as SettingsActivity).updateSettingsAndResetScreen()
            12 -> (target as ConfirmDialogue).apply {
                // !! throws if params has no "Action" entry; only these two actions return an
                // "Exit" result, and every other action finishes without setting one.
                if (params["Action"]!! == "OperatorCodeAlert" || params["Action"]!! == "ConnectToNetworkAlert") {
                    resultIntent.putExtra("Return Action", "Exit")
                    setResult(Activity.RESULT_OK, resultIntent)
                }
                finish()
            }
            13 -> (target as IncomingCallDialogue).onNo(null)
            14 -> (target as OutgoingCallDialogue).onNo(null)
            else -> {
                (target as MoneyTransferActivity).apply {
                    // Fragments are checked in the order confirm, input, report, and return stops
                    // at the first visible one, e.g. a visible confirm fragment goes back to
                    // input. If none is visible, the press is consumed with no effect.
                    supportFragmentManager.findFragmentByTag("MoneyTransferConfirmFragment")?.apply {
                        if (isVisible) {
                            switchToInputFragment()
                            return
                        }
                    }
                    supportFragmentManager.findFragmentByTag("MoneyTransferInputFragment")?.apply {
                        if (isVisible) {
                            switchToReportFragment()
                            return
                        }
                    }
                    supportFragmentManager.findFragmentByTag("MoneyTransferReportFragment")?.apply {
                        if (isVisible) {
                            finish()
                            return
                        }
                    }
                }
            }
        }
    }
}
