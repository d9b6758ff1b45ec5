// Stand-in for Google Play services cloud messaging (play-services-cloud-messaging).
package com.google.android.gms.internal.cloudmessaging;

public interface zzs {
}
