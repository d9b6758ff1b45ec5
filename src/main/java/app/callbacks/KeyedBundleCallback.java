/*
 * Callback that receives a Bundle together with a request key string.
 */
package app.callbacks;

import android.os.Bundle;

public interface KeyedBundleCallback {
    void accept(Bundle data, String requestKey);
}
