// Stand-in for androidx.loader (LoaderManager.LoaderCallbacks as R8 left it: onCreateLoader without parameters).
package loadmanager;

import loading.DataLoader;

public interface LoadCallbacks {
    DataLoader onCreateLoader();

    void onLoadFinished(DataLoader loader, Object data);

    void onLoaderReset(DataLoader loader);
}
