package com.elvalio.itelmobiledialer.phonebook.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import subscriber.SubscriberEntry

/** The contact list (all or starred, filtered by searchQuery) and the subscribers by contact id. */
class ContactsViewModel(application: Application) : AndroidViewModel(application) {
    enum class ContactType { all, favorite }

    var contactType = ContactType.all
    var searchQuery: String? = null
    val contacts = MutableLiveData<List<ContactItem>>()
    val subscribers = MutableLiveData<Map<Long, SubscriberEntry>>()
}
