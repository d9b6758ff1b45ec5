/*
 * Shows the messages of one SMS thread as rows for ShowSMSDetailsActivity, which fills the public
 * items list and owns the MessageViewHolder type. Each bind runs the message text through
 * TextFormatter, writes a locale date string and picks a status icon from the message type.
 */
package com.elvalio.itelmobiledialer.sms

import android.view.ViewGroup
import androidx.recyclerview.widget.q0_2
import com.elvalio.itelmobiledialer.dialer.R
import com.elvalio.itelmobiledialer.sms.viewmodel.SmsMessageItem
import com.elvalio.itelmobiledialer.util.TextFormatter
import java.util.Date

class SMSDetailsAdapter(private val activity: ShowSMSDetailsActivity) : q0_2<ShowSMSDetailsActivity.MessageViewHolder>() {
    
    /**
     * The owner fills this list; the adapter only reads it by position and never changes it
     * itself.
     */
    val items = ArrayList<SmsMessageItem>()
    
    override fun getItemCount(): Int = items.size
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShowSMSDetailsActivity.MessageViewHolder {
        val view = activity.getLayoutInflater().inflate(
            R.layout.sms_show_details_layout_row,
            parent,
            false
        )
        return ShowSMSDetailsActivity.MessageViewHolder(view)
    }
    
    override fun onBindViewHolder(holder: ShowSMSDetailsActivity.MessageViewHolder, position: Int) {
        val item = items[position]
        val text = item.content
        holder.contentText.setText(TextFormatter.toSpannable(activity, text))
        
        val timestamp = item.time
        holder.timeText.setText(Date(timestamp).toLocaleString())
        
        val status = item.type
        // Type 1 gives the failed icon and 2 the pending icon; every other value, 0 included,
        // gives the successful icon.
        val resId: Int = when (status.toInt()) {
            1 -> R.drawable.sms_failed
            2 -> R.drawable.ims_sending_pending
            else -> R.drawable.sms_successful
        }
        holder.typeIcon.setImageDrawable(activity.getResources().getDrawable(resId))
    }
}
