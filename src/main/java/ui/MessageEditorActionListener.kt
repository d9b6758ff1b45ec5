package ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.elvalio.itelmobiledialer.sms.ShowSMSDetailsActivity

/** The keyboard's send action sends the typed message. */
class MessageEditorActionListener(private val activity: ShowSMSDetailsActivity) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_SEND) return false
        activity.sendSms()
        return true
    }
}
