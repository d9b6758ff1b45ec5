// Stand-in for androidx.activity (ActivityResult; R8 names: a = resultCode, b = data).
package androidx.activity.result;

import android.content.Intent;

public final class ActivityResult {
    public final int a;
    public final Intent b;

    public ActivityResult(Intent data, int resultCode) {
        a = resultCode;
        b = data;
    }
}
