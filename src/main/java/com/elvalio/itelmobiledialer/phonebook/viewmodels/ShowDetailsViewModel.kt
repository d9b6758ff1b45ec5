/*
 * Backs a contact detail screen. select records the contact id, name and number, then loads that
 * contact's phone rows on the IO dispatcher and posts them as ContactDetail entries. The favorite
 * flag is read through ContactLookup and written back through a batch update of the starred
 * column. select must run before refreshFavorite or toggleFavorite, which return at once while no
 * contact id is stored. Both of them post their results from background coroutines.
 */
package com.elvalio.itelmobiledialer.phonebook.viewmodels

import android.app.Application
import android.content.ContentProviderOperation
import android.content.Context
import android.provider.ContactsContract
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.room.util.DBUtil.performBlocking
import com.elvalio.itelmobiledialer.util.ContactLookup
import repository.Repositories
import app.core.GroupDbAction as SubscriberQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.AppLog
import phonebook.ContactDetail
import phonebook.PhonebookDatabase


class ShowDetailsViewModel(application: Application) : AndroidViewModel(application) {

    private val _name = MutableLiveData<String>()
    val nameView: LiveData<String> get() = _name

    private val _number = MutableLiveData<String?>()
    val numberView: LiveData<String?> get() = _number

    private val _details = MutableLiveData<ArrayList<ContactDetail>?>(arrayListOf())
    val detailsView: LiveData<ArrayList<ContactDetail>?> get() = _details

    private val _favorite = MutableLiveData<Boolean>(false)
    val favoriteView: LiveData<Boolean> get() = _favorite

    private val _label = MutableLiveData("")
    /**
     * label exposes the MutableLiveData itself, so callers can set it directly, as they can busy
     * below.
     */
    val label get() = _label

    val busy = MutableLiveData(false)

    /**
     * Held so the favorite methods can read the selected id; it stays null until select runs.
     */
    private val contactId = MutableLiveData<Long?>()

    /**
     * Uses setValue, so it must be called on the main thread; the detail rows arrive later through
     * detailsView.
     */
    fun select(contactId: Long, name: String?, number: String?) {
        this.contactId.value = contactId
        _name.value = name ?: ""
        _number.value = number
        viewModelScope.launch(Dispatchers.IO) {
            val context: Context = getApplication<Application>()
            val id = contactId.toString()
            // Reads only this contact's phone data rows, ordered by the number column in locale
            // order.
            val cursor = context.contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                arrayOf("_id", "contact_id", "display_name", "data1", "starred", "data2"),
                "contact_id = '$id'",
                null,
                "data1 COLLATE LOCALIZED ASC"
            )
            // A null cursor posts null to detailsView, not the empty list it starts with.
            val list: ArrayList<ContactDetail>? = if (cursor == null) {
                null
            } else {
                val numberIdx = cursor.getColumnIndexOrThrow("data1")
                val nameIdx = cursor.getColumnIndexOrThrow("display_name")
                val typeIdx = cursor.getColumnIndexOrThrow("data2")
                val starredIdx = cursor.getColumnIndexOrThrow("starred")
                val rows = ArrayList<ContactDetail>()
                while (cursor.moveToNext()) {
                    val detail = ContactDetail()
                    detail.name = ""
                    detail.number = ""
                    detail.type = ""
                    detail.starred = ""
                    detail.name = cursor.getString(nameIdx)
                    detail.number = cursor.getString(numberIdx)
                    detail.starred = cursor.getString(starredIdx)
                    val db = PhonebookDatabase.getInstance(context)
                    val detailNumber = detail.number
                    // Any exception from this subscriber lookup is swallowed, so one bad number
                    // does not stop the loop.
                    try {
                        performBlocking(
                            Repositories.subscriberRepository(db.context).dao.database,
                            true,
                            false,
                            SubscriberQuery(detailNumber, 5)
                        )
                    } catch (_: Exception) {
                    }
                    AppLog.instance.debug(detail.number)
                    // Maps the phone type code to a label: 2 gives "Mobile", while a code such as
                    // 7 falls to "other".
                    detail.type = when (cursor.getInt(typeIdx)) {
                        1 -> "Home"
                        2 -> "Mobile"
                        3 -> "work"
                        else -> "other"
                    }
                    // A row is skipped only when ContactDetail's equality finds it already
                    // present.
                    if (!rows.contains(detail)) {
                        rows.add(detail)
                    }
                }
                cursor.close()
                rows
            }
            _details.postValue(list)
        }
        // Runs at once on the caller's thread. contactId was set above, so the favorite check
        // starts alongside the detail load.
        refreshFavorite()
    }

    fun refreshFavorite() {
        // Returns without posting when no contact has been selected.
        val cid = contactId.value ?: return
        viewModelScope.launch(Dispatchers.IO) {
            val isFav = try {
                ContactLookup.isFavorite(getApplication(), cid.toString())
            } catch (_: Exception) { false }
            _favorite.postValue(isFav)
        }
    }

    fun toggleFavorite() {
        val cid = contactId.value ?: return
        viewModelScope.launch(Dispatchers.IO) {
            val ops = ArrayList<ContentProviderOperation>()
            // Reads the stored state fresh instead of using favoriteView, so the flip follows the
            // provider. If the read fails, the contact counts as not favorite and the update sets
            // starred to 1.
            val isFav = try {
                ContactLookup.isFavorite(getApplication(), cid.toString())
            } catch (_: Exception) { false }
            // A starred contact (isFav true) gets "0"; an unstarred one gets "1".
            val value = if (!isFav) "1" else "0"
            ops.add(
                ContentProviderOperation.newUpdate(ContactsContract.Contacts.CONTENT_URI)
                    .withSelection("_id=?", arrayOf(cid.toString()))
                    .withValue(ContactsContract.Contacts.STARRED, value)
                    .build()
            )
            // A failed batch is ignored. The refresh below re-reads the stored flag, so
            // favoriteView shows whatever was actually saved.
            try {
                getApplication<Application>().contentResolver
                    .applyBatch(ContactsContract.AUTHORITY, ops)
            } catch (_: Exception) { }
            refreshFavorite()
        }
    }
}
