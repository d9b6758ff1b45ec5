/*
 * Builds one summary per distinct number from sms_log and publishes the list as LiveData. loadPage
 * queries on the IO dispatcher, turns each grouped row into a ThreadItem and assigns the list on
 * the main thread. smsObserver is registered on PhonebookDatabase.contentUri in init and
 * unregistered in onCleared. Query failures are logged; other errors are swallowed, leaving an
 * empty or partial list.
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
import app.core.CallLogDao
import dao.SmsLogDao
import repository.Repositories
import logging.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import phonebook.PhonebookDatabase

class SMSHistoryViewModel(application: Application) : AndroidViewModel(application) {
    val messages = MutableLiveData<List<ThreadItem>>(emptyList())
    val messageList: LiveData<List<ThreadItem>> = messages
    val smsObserver = com.google.android.gms.internal.clearcut.a_2(
        this,
        Handler(Looper.getMainLooper()),
        3
    )
    val pageSize = 50
    var page: Int = 1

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
     * Each call replaces messages rather than appending to it.
     */
    fun loadPage(pageNumber: Int) {
        val app = getApplication<Application>()
        viewModelScope.launch {
            val newMessages = withContext(Dispatchers.IO) {
                val list = mutableListOf<ThreadItem>()
                try {
                    val db: PhonebookDatabase = PhonebookDatabase.getInstance(app)
                    // Bound as the LIMIT: pageNumber 2 gives 2 * 50 = 100 threads, and pageNumber
                    // 0 gives none.
                    val offset = pageNumber * pageSize
                    var cursor: android.database.Cursor? = null
                    try {
                        val dao = Repositories.smsLogRepository(db.context).dao
                        // A failed cast or query is logged and leaves cursor null.
                        cursor = (dao.roomDatabase as RoomDatabase)
                            .query(
                                CallLogDao(
                                    "SELECT _id, number, MAX(date) AS date, type, content FROM sms_log GROUP BY number ORDER BY date DESC LIMIT ?",
                                    arrayOf(offset),
                                    false
                                )
                            )

                    } catch (e: Exception) {
                        AppLog.d(e)
                    }
                    // The empty list is still published, replacing earlier threads.
                    if (cursor == null) return@withContext list

                    cursor.use { c ->
                        val numberIdx = c.getColumnIndexOrThrow("number")
                        val bodyIdx = c.getColumnIndexOrThrow("content")
                        val dateIdx = c.getColumnIndexOrThrow("date")
                        val typeIdx = c.getColumnIndexOrThrow("type")
                        while (c.moveToNext()) {
                            // Null number or content becomes an empty string.
                            val number = c.getString(numberIdx) ?: ""
                            val body = c.getString(bodyIdx) ?: ""
                            // SQLite takes the bare columns content and type from the row holding
                            // MAX(date), so each thread shows its newest message.
                            val date = c.getLong(dateIdx)
                            // Read as Long and stored as status, unlike the Short type in
                            // SmsMessageItem.
                            val type = c.getLong(typeIdx)
                            list.add(
                                ThreadItem(
                                    time = date,
                                    status = type,
                                    number = number,
                                    content = body
                                )
                            )
                        }
                    }
                } catch (_: Throwable) {
                }
                list
            }
            // Set directly, as viewModelScope runs on the main dispatcher.
            messages.value = newMessages
        }
    }
}
