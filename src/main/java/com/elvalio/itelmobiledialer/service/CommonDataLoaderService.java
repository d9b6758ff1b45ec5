package com.elvalio.itelmobiledialer.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.service.CommonDataTask;

/** Loads the contact data the lists share in the background, then tells local listeners. */
public class CommonDataLoaderService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new CommonDataTask(this, 0).run();
        return START_NOT_STICKY;
    }

    public void loadData() {
        throw new UnsupportedOperationException("gap: Settings, More page, About, Invite friends, notifications of updates, account, recharge (jobs J16, J19, J20 in shared/JOBS.md)");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
