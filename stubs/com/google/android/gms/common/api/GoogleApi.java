// Stand-in for Google Play services base (play-services-base / play-services-basement).
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.Context;

public abstract class GoogleApi<O extends Api.ApiOptions> {
    public final Context a;

    protected GoogleApi(Context context, Activity activity, Api<O> api, O options, Settings settings) {
        a = context.getApplicationContext();
    }

    public static class Settings {
        public static final Settings c = new Settings();
    }
}
