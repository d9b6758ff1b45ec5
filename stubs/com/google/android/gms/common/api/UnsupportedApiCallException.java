// Stand-in for Google Play services base (play-services-base / play-services-basement).
package com.google.android.gms.common.api;

public final class UnsupportedApiCallException extends UnsupportedOperationException {
}
