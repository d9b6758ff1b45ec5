package com.elvalio.itelmobiledialer.service.fcm;

import android.app.IntentService;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import app.dispatch.DispatchCallback;

// Fetches the FCM registration token; DispatchCallback stores it as gcm_registration_id.
public class FCMRegistrationIntentService extends IntentService {
    public FCMRegistrationIntentService() {
        super("FCMRegistrationIntentService");
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void onHandleIntent(Intent intent) {
        ((Task) FirebaseMessaging.getInstance().getToken()).addOnCompleteListener(new DispatchCallback(this, 0));
    }
}
