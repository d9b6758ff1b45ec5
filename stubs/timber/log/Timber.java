// Stand-in for Timber (com.jakewharton.timber): debug lines go to android.util.Log.
package timber.log;

import android.util.Log;

public final class Timber {
    public static void d(String message, Object... args) {
        Log.d("Timber", String.format(message, args));
    }

    public static void d(Throwable t, String message, Object... args) {
        Log.d("Timber", String.format(message, args), t);
    }
}
