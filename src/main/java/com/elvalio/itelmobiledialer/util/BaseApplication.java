package com.elvalio.itelmobiledialer.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.ads.AppOpenAdManager;

// The application: keeps the app context, the activity in front and the app-open ad manager.
public class BaseApplication extends Application implements Application.ActivityLifecycleCallbacks {
    public Activity currentActivity;
    public AppOpenAdManager launchHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        ImageLoader.appContext = getApplicationContext();
        com.facebook.ads.a_2.G().b = this;
        registerActivityLifecycleCallbacks(this);
        launchHandler = new AppOpenAdManager(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
