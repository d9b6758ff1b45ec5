// Stand-in for androidx.loader (LoaderManager.LoaderCallbacks, under the package name R8 gave it here).
package loaderapp;

import android.os.Bundle;

import loadercontent.DataLoader;

public interface LoaderListener {
    DataLoader onCreateLoader(int id, Bundle args);

    void onLoadFinished(DataLoader loader, Object data);

    void onLoaderReset(DataLoader loader);
}
