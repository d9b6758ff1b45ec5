/*
 * Callback that receives a single Bundle of data.
 */
package app.callbacks;

import android.os.Bundle;

public interface BundleCallback {
    void accept(Bundle data);
}
