package ui

import android.view.View
import com.elvalio.itelmobiledialer.sms.ShowSMSDetailsActivity
import db.Connection
import phonebook.PhonebookDatabase

/** kind 0 shows or hides the emoticon pad; 1 deletes the shown thread and closes the screen. */
class DetailsClickListener(private val activity: ShowSMSDetailsActivity, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (kind == 0) {
            activity.emoPadShown = !activity.emoPadShown
            activity.emoPad.visibility = if (activity.emoPadShown) View.VISIBLE else View.GONE
            return
        }
        val number = activity.viewModel.number
        val db = PhonebookDatabase.getInstance(activity)
        PhonebookDatabase.executor.execute {
            androidx.room.util.a_2.o(db.database, false, true) { connection ->
                val statement = (connection as Connection).prepare("DELETE FROM sms_log WHERE number = ?")
                try {
                    statement.bindText(1, number)
                    statement.step()
                } finally {
                    statement.close()
                }
            }
            db.notifyChange(PhonebookDatabase.contentUri)
        }
        activity.finish()
    }
}
