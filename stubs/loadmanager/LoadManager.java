// Stand-in for androidx.loader (LoaderManager, under the package name R8 gave it here; c = initLoader): loaders follow
// the owner's lifecycle and report to their callbacks.
package loadmanager;

import android.util.SparseArray;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import loaderapp.LoaderListener;
import loading.DataLoader;

public class LoadManager {
    private final SparseArray<Entry> entries = new SparseArray<>();
    private boolean started;

    private static final class Entry implements DataLoader.OnLoadComplete {
        final DataLoader loader;
        final LoadCallbacks callbacks;
        final LoaderListener listener;
        boolean hasData;
        Object data;
        DataLoader prior;

        Entry(DataLoader loader, LoadCallbacks callbacks, LoaderListener listener) {
            this.loader = loader;
            this.callbacks = callbacks;
            this.listener = listener;
        }

        @Override
        public void onLoadComplete(DataLoader l, Object d) {
            hasData = true;
            data = d;
            if (listener != null) listener.onLoadFinished((loadercontent.DataLoader) l, d);
            else callbacks.onLoadFinished(l, d);
            if (prior != null) {
                prior.reset();
                prior = null;
            }
        }

        void destroy() {
            if (hasData) {
                if (listener != null) listener.onLoaderReset((loadercontent.DataLoader) loader);
                else callbacks.onLoaderReset(loader);
            }
            loader.reset();
            if (prior != null) prior.reset();
        }
    }

    public LoadManager(LifecycleOwner owner) {
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_START) {
                started = true;
                for (int i = 0; i < entries.size(); i++) entries.valueAt(i).loader.startLoading();
            } else if (event == Lifecycle.Event.ON_STOP) {
                started = false;
                for (int i = 0; i < entries.size(); i++) entries.valueAt(i).loader.stopLoading();
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                releaseLoaders();
            }
        });
    }

    public void c(int id, LoadCallbacks callbacks) {
        Entry e = entries.get(id);
        if (e == null) start(id, new Entry(callbacks.onCreateLoader(), callbacks, null));
        else if (started && e.hasData) e.onLoadComplete(e.loader, e.data);
    }

    public void initLoader(int id, LoaderListener listener) {
        Entry e = entries.get(id);
        if (e == null) start(id, new Entry(listener.onCreateLoader(id, null), null, listener));
        else if (started && e.hasData) e.onLoadComplete(e.loader, e.data);
    }

    public void restartLoader(int id, LoaderListener listener) {
        Entry old = entries.get(id);
        entries.remove(id);
        Entry e = new Entry(listener.onCreateLoader(id, null), null, listener);
        if (old != null) {
            old.loader.abandoned = true;
            old.loader.registerListener(id, null);
            if (old.hasData) e.prior = old.loader;
            else old.loader.reset();
            if (old.prior != null) old.prior.reset();
        }
        start(id, e);
    }

    public void releaseLoaders() {
        for (int i = entries.size() - 1; i >= 0; i--) {
            Entry e = entries.valueAt(i);
            entries.removeAt(i);
            e.destroy();
        }
    }

    private void start(int id, Entry e) {
        entries.put(id, e);
        e.loader.registerListener(id, e);
        if (started) e.loader.startLoading();
    }
}
