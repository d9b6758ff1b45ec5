// Stand-in for Google Play services auth (SignInLoader); sign-in services are not rebuilt, so it loads nothing.
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.Set;

import loadercontent.DataLoader;

public final class zbc extends DataLoader {
    public zbc(Context context, Set<GoogleApiClient> clients) {
        super(context);
    }

    @Override
    public Object loadInBackground() {
        return null;
    }
}
