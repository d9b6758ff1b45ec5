/*
 * Reads every row of the phonebook presence query into a map keyed by id and posts that map to the
 * view model's subscribers LiveData. Each SubscriberEntry keeps only the id and number. The cursor
 * is closed before anything is posted.
 */
package com.elvalio.itelmobiledialer.phonebook.viewmodels

import phonebook.PhonebookDatabase
import subscriber.SubscriberEntry

suspend fun ContactsViewModel.loadSubscribers() {
    val db = PhonebookDatabase.getInstance(getApplication())
    // LinkedHashMap keeps cursor order. A repeated _id replaces the earlier entry but keeps its
    // first position.
    val map = LinkedHashMap<Long, SubscriberEntry>()
    var cursor: android.database.Cursor? = null
    try {
        cursor = db.queryPresence()
        if (cursor != null && cursor.moveToFirst()) {
            val idIdx = cursor.getColumnIndexOrThrow("_id")
            val numIdx = cursor.getColumnIndexOrThrow("number")
            val stateIdx = cursor.getColumnIndexOrThrow("presencestate")
            val noteIdx = cursor.getColumnIndexOrThrow("presencenote")
            do {
                val s = SubscriberEntry()
                s.id = cursor.getInt(idIdx).toLong()
                s.number = cursor.getString(numIdx)
                // Presence columns are read but not kept
                cursor.getInt(stateIdx)
                cursor.getString(noteIdx)
                map[s.id] = s
            } while (cursor.moveToNext())
        }
    } finally {
        cursor?.close()
    }
    // A null or empty cursor still posts an empty map. If a column is missing,
    // getColumnIndexOrThrow throws after the finally closes the cursor, and nothing is posted.
    subscribers.postValue(map)
}
