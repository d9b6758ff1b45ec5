package com.elvalio.itelmobiledialer.phonebook

import android.content.Intent
import android.view.View
import com.elvalio.itelmobiledialer.phonebook.viewmodels.ContactItem

/** A contact row opens ShowDetailsActivity for its contact (kind 0, the only one). */
class ContactClickListener(kind: Int, private val fragment: ContactsFragment, private val item: ContactItem) :
    View.OnClickListener {

    override fun onClick(v: View) {
        val subscriber = synchronized(fragment.presenceMap) { fragment.presenceMap.containsKey(item.id) }
        v.context.startActivity(
            Intent(v.context, ShowDetailsActivity::class.java).putExtra("id", item.id).putExtra("name", item.name)
                .putExtra("photo", item.photoThumbUri).putExtra("subscriber", subscriber)
        )
    }
}
