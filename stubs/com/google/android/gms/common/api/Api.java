// Stand-in for Google Play services base (play-services-base / play-services-basement).
package com.google.android.gms.common.api;

public final class Api<O extends Api.ApiOptions> {
    public final String name;

    public Api(String name) {
        this.name = name;
    }

    public interface ApiOptions {
        NoOptions Co = new NoOptions();

        final class NoOptions implements ApiOptions {
            private NoOptions() {}
        }
    }

    public interface AnyClient {
    }
}
