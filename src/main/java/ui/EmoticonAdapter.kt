package ui

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.elvalio.itelmobiledialer.sms.ShowSMSDetailsActivity

/** The emoticon pad: a tap inserts the emoticon at the cursor of the message field. */
class EmoticonAdapter(private val activity: ShowSMSDetailsActivity) : BaseAdapter() {

    override fun getCount(): Int = EMOTICONS.size

    override fun getItem(position: Int): Any = EMOTICONS[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView as TextView? ?: TextView(activity).apply {
            gravity = Gravity.CENTER
            textSize = 24f
        }
        val emoticon = EMOTICONS[position]
        view.text = emoticon
        view.setOnClickListener {
            val field = activity.smsMessage
            val start = field.selectionStart
            val end = field.selectionEnd
            field.text.replace(maxOf(minOf(start, end), 0), maxOf(start, end, 0), emoticon)
        }
        return view
    }

    companion object {
        private val EMOTICONS = arrayOf(
            "\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0A", "\uD83D\uDE0D", "\uD83D\uDE18", "\uD83D\uDE09",
            "\uD83D\uDE0E", "\uD83D\uDE22", "\uD83D\uDE21", "\uD83D\uDE2E", "\uD83D\uDC4D", "\u2764\uFE0F"
        )
    }
}
