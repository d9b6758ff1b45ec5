package com.elvalio.itelmobiledialer.phonebook

import android.content.Intent
import android.view.View
import com.elvalio.itelmobiledialer.sms.ShowSMSDetailsActivity
import com.elvalio.itelmobiledialer.sms.viewmodel.ThreadItem

/** kind 1: an SMS history row opens its thread. */
class ItemClickListener(private val kind: Int, adapter: Any, private val item: Any) : View.OnClickListener {

    override fun onClick(v: View) {
        if (kind != 1) throw IllegalStateException("ItemClickListener kind $kind")
        val context = v.context
        context.startActivity(
            Intent(context, ShowSMSDetailsActivity::class.java).putExtra("number", (item as ThreadItem).number)
        )
    }
}
