/*
 * Builds the rows of the SMS thread list for SMSHistoryFragmentActivity from its public items
 * list. Each bind looks up the contact name and picture key in LookupRegistry's shared maps, keyed
 * by the thread's number, so a row shows whatever those maps hold when it is bound. It then
 * formats the time, picks a status icon, cuts long content to a preview and attaches a click
 * listener that carries the thread item.
 */
package com.elvalio.itelmobiledialer.sms

import android.text.Spannable
import android.view.ViewGroup
import androidx.recyclerview.widget.q0_2
import com.elvalio.itelmobiledialer.dialer.R
import com.elvalio.itelmobiledialer.phonebook.ItemClickListener
import com.elvalio.itelmobiledialer.sms.viewmodel.ThreadItem
import com.elvalio.itelmobiledialer.util.TextFormatter
import com.elvalio.itelmobiledialer.util.ImageLoader
import java.text.DateFormat
import java.util.Date
import app.registry.LookupRegistry

class SMSHistoryAdapter(
    private val activity: SMSHistoryFragmentActivity,
    private val db: androidx.sqlite.db.framework.a_2
) : q0_2<SMSHistoryFragmentActivity.ViewHolder>() {
    
    val items = ArrayList<ThreadItem>()
    
    override fun getItemCount(): Int = items.size
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SMSHistoryFragmentActivity.ViewHolder {
        val view = activity.getLayoutInflater().inflate(
            R.layout.sms_history_items,
            parent,
            false
        )
        return SMSHistoryFragmentActivity.ViewHolder(view)
    }
    
    override fun onBindViewHolder(holder: SMSHistoryFragmentActivity.ViewHolder, position: Int) {
        val item = items[position]
        val number = item.number
        // If the cached name is missing or empty, the number becomes the headline and the second
        // line shows the unknown label.
        val name = LookupRegistry.cache[number] as String?
        
        if (name == null || name.length == 0) {
            holder.nameText.setText(number)
            holder.numberText.setText(activity.getString(R.string.unknown))
        } else {
            holder.nameText.setText(name)
            holder.numberText.setText(number)
        }
        
        val contactPic = LookupRegistry.lookup[number] as String?
        if (contactPic != null && contactPic.length != 0) {
            // When no name is cached, the number labels the avatar.
            val displayName = name ?: number
            ImageLoader.loadContactImage(activity, contactPic, holder.avatar, displayName)
        } else {
            val displayName = name ?: number
            ImageLoader.showPlaceholder(holder.avatar, displayName)
        }
        
        // Time
        val timestamp = item.time
        val date = Date(timestamp)
        // Style 3 is DateFormat.SHORT, so only a short time of day is shown, with no date.
        val format = DateFormat.getTimeInstance(3)
        val formattedDate = format.format(date)
        holder.timeText.setText(formattedDate)
        
        // Status icon
        val status = item.status
        // Status 0 shows success, 1 shows failure, and any other value shows the arrow icon.
        val statusRes: Int = if (status == 0L) {
            R.drawable.sms_successful
        } else if (status == 1L) {
            R.drawable.sms_failed
        } else {
            R.drawable.ic_keyboard_arrow_right_black_24dp
        }
        holder.typeIcon.setImageDrawable(activity.getResources().getDrawable(statusRes))
        
        // Content
        val allDetails = item.content
        var spannable: Spannable
        // A 120-character message becomes its first 47 characters plus "...", which is 50 in
        // total. A message of exactly 50 characters is cut the same way, so only shorter content
        // is shown whole.
        if (allDetails.length < 50) {
            spannable = TextFormatter.toSpannable(activity, allDetails)
        } else {
            val preview = allDetails.substring(0, 47) + "..."
            spannable = TextFormatter.toSpannable(activity, preview)
        }
        holder.contentText.setText(spannable)
        
        // Click listener
        holder.itemView.setOnClickListener(ItemClickListener(1, this, item))
    }
}
