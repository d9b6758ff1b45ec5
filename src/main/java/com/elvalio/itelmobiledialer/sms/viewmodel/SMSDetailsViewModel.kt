/*
 * Loads one number's SMS conversation from sms_log and publishes it as LiveData. reload queries on
 * the IO dispatcher, maps each row to an SmsMessageItem and assigns the list on the main thread.
 * smsObserver is registered on PhonebookDatabase.contentUri in init and unregistered in onCleared.
 * Failures end in an empty or shorter list rather than a thrown error.
 */
package com.elvalio.itelmobiledialer.sms.viewmodel

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import dao.SmsLogDao
import repository.Repositories
import logging.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import phonebook.PhonebookDatabase

class SMSDetailsViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Starts empty, so observers see no messages until reload finishes.
     */
    val messages = MutableLiveData<List<SmsMessageItem>>(emptyList())
    val messageList: LiveData<List<SmsMessageItem>> = messages
    val smsObserver = com.google.android.gms.internal.clearcut.a_2(
        this,
        Handler(Looper.getMainLooper()),
        2
    )
    var number: String = ""

    init {
        try {
            // notifyForDescendants is true, so changes under child URIs also reach smsObserver;
            // registration errors are ignored.
            getApplication<Application>().contentResolver.registerContentObserver(
                PhonebookDatabase.contentUri,
                true,
                smsObserver
            )
        } catch (_: Throwable) {
        }
    }

    override fun onCleared() {
        try {
            getApplication<Application>().contentResolver.unregisterContentObserver(smsObserver)
        } catch (_: Throwable) {
        }
    }

    /**
     * Matches num exactly, oldest first; each call replaces messages wholesale.
     */
    fun reload(num: String) {
        val app = getApplication<Application>()
        viewModelScope.launch {
            val newList = withContext(Dispatchers.IO) {
                val list = mutableListOf<SmsMessageItem>()
                try {
                    val db: PhonebookDatabase = PhonebookDatabase.getInstance(app)
                    var cursor: android.database.Cursor? = null
                    try {
                        val dao = Repositories.smsLogRepository(db.context).dao
                        val query = RoomSQLiteQuery.acquire(
                            "SELECT _id, number, date, type, content FROM sms_log WHERE number = ? ORDER BY date ASC",
                            1
                        )
                        // Index 1 is the single placeholder counted in acquire.
                        query.bindString(1, num)
                        // A failed cast or query is logged and leaves cursor null.
                        cursor = (dao.roomDatabase as RoomDatabase).query(query)
                    } catch (e: Exception) {
                        AppLog.d(e)
                    }
                    // The empty list is still published, clearing earlier messages.
                    if (cursor == null) return@withContext list

                    cursor.use { c ->
                        val idIdx = c.getColumnIndexOrThrow("_id")
                        // A missing column throws before any row is read; the outer catch then
                        // yields the empty list.
                        val bodyIdx = c.getColumnIndexOrThrow("content")
                        val dateIdx = c.getColumnIndexOrThrow("date")
                        val typeIdx = c.getColumnIndexOrThrow("type")
                        // A null content becomes an empty string.
                        while (c.moveToNext()) {
                            list.add(
                                SmsMessageItem(
                                    id = c.getLong(idIdx),
                                    content = c.getString(bodyIdx) ?: "",
                                    time = c.getLong(dateIdx),
                                    type = c.getShort(typeIdx)
                                )
                            )
                        }
                    }
                } catch (_: Throwable) {
                }
                list
            }
            // viewModelScope runs on the main dispatcher, so value can be set directly.
            messages.value = newList
        }
    }
}
