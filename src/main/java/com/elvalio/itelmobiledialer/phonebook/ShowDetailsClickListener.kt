/*
 * Handles the call and SMS buttons on a details-screen number row: kind 0 broadcasts a startcall
 * request and any other kind a startsms request through LocalBroadcastManager, carrying the row's
 * contactKey reduced to digits.
 */
package com.elvalio.itelmobiledialer.phonebook

import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import intents.IntentFactory

class ShowDetailsClickListener(
    private val activity: ShowDetailsActivity,
    private val holder: ContactViewHolder,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // contactKey is read at click time, so the request follows whatever number the row
                // is currently bound to, e.g. "+44 20 7946" becomes "44207946".
                val contact = holder.contactKey!!.replace("\\D".toRegex(), "")
                val intent =
                    IntentFactory.create("com.elvalio.itelmobiledialer.dialerguiintent", "startcall", contact)

                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent)
            }

            else -> {
                val contact = holder.contactKey!!.replace("\\D".toRegex(), "")
                val intent =
                    IntentFactory.create("com.elvalio.itelmobiledialer.dialerguiintent", "startsms", contact)

                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent)
            }
        }
    }
}
