package com.elvalio.itelmobiledialer.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.service.LoginAuthenticator;

// Hosts the account authenticator that AccountManager binds to.
public class AccountAuthenticatorService extends Service {
    private LoginAuthenticator authenticator;

    @Override
    public IBinder onBind(Intent intent) {
        if (authenticator == null) {
            authenticator = new LoginAuthenticator(this);
            authenticator.service = this;
        }
        return authenticator.getIBinder();
    }
}
