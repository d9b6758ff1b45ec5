// Stand-in for Google Play services base (play-services-basement).
package com.google.android.gms.common.internal.service;

import com.google.android.gms.common.api.Api;

public final class zat {
    public static final Api<Api.ApiOptions.NoOptions> l = new Api<>("ClientTelemetry.API");
}
