package com.elvalio.itelmobiledialer.service;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.IBinder;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import app.registry.LookupRegistry;
import app.service.CommonDataTask;

/** Loads the contact data the lists share in the background, then tells local listeners. */
public class CommonDataLoaderService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new CommonDataTask(this, 0).run();
        return START_NOT_STICKY;
    }

    /** Fills the shared name and photo maps from the phone's contacts, then signals the lists. */
    public void loadData() {
        if (checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            String[] columns = {Phone.NUMBER, Phone.DISPLAY_NAME, Phone.PHOTO_URI};
            try (Cursor c = getContentResolver().query(Phone.CONTENT_URI, columns, null, null, null)) {
                while (c != null && c.moveToNext()) {
                    String number = c.getString(0);
                    if (number == null) continue;
                    // The lists look numbers up by their digits.
                    number = number.replaceAll("\\D", "");
                    LookupRegistry.cache.put(number, c.getString(1));
                    if (c.getString(2) != null) LookupRegistry.lookup.put(number, c.getString(2));
                }
            }
        }
        new CommonDataTask(this, 2).run();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
