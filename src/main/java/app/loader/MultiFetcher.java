/*
 * Tries a non-empty list of fetchers in order for one load, registering itself as each one's
 * callback. A failure or null data moves on to the next index, and the first non-null data goes
 * straight to the caller's callback. When the last fetcher fails or yields null, one
 * GlideException is reported. The exception list is borrowed from the pool in loadData and
 * returned in cleanup.
 */
package app.loader;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.GlideException;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.util.Preconditions;

public final class MultiFetcher implements DataFetcher, DataFetcher.DataCallback {
    public DataFetcher.DataCallback callback;
    public int currentIndex;
    public List exceptions;
    public final ArrayList fetchers;
    public boolean isCancelled;
    public Priority priority;
    public final Pools.Pool pool;

    public MultiFetcher(ArrayList list, Pools.Pool pool2) {
        this.pool = pool2;
        if (list.isEmpty()) {
            throw new IllegalArgumentException("Must not be empty.");
        }
        this.fetchers = list;
        this.currentIndex = 0;
    }

    /**
     * Reports the first fetcher's data class; the other fetchers are not consulted, and
     * getDataSource works the same way.
     */
    @Override
    public final Class getDataClass() {
        return ((DataFetcher) this.fetchers.get(0)).getDataClass();
    }

    @Override
    public final void cleanup() {
        List list = this.exceptions;
        if (list != null) {
            this.pool.release(list);
        }
        this.exceptions = null;
        Iterator it = this.fetchers.iterator();
        while (it.hasNext()) {
            ((DataFetcher) it.next()).cleanup();
        }
    }

    @Override
    public final void onLoadFailed(Exception exc) {
        List list = this.exceptions;
        // Valid only between loadData and cleanup, while a pooled list is held.
        Preconditions.checkNotNull(list, "Argument must not be null");
        list.add(exc);
        startNextOrFail();
    }

    @Override
    public final void cancel() {
        this.isCancelled = true;
        Iterator it = this.fetchers.iterator();
        while (it.hasNext()) {
            ((DataFetcher) it.next()).cancel();
        }
    }

    @Override
    public final DataSource getDataSource() {
        return ((DataFetcher) this.fetchers.get(0)).getDataSource();
    }

    @Override
    public final void loadData(Priority priority2, DataFetcher.DataCallback dataCallback) {
        this.priority = priority2;
        this.callback = dataCallback;
        this.exceptions = (List) this.pool.acquire();
        ((DataFetcher) this.fetchers.get(this.currentIndex)).loadData(priority2, this);
        // If cancel ran while the current fetcher was starting, cancelling again makes sure the
        // newly started fetcher is stopped too.
        if (this.isCancelled) {
            cancel();
        }
    }

    @Override
    public final void onDataReady(Object obj) {
        if (obj != null) {
            this.callback.onDataReady(obj);
        } else {
            startNextOrFail();
        }
    }

    public final void startNextOrFail() {
        if (!this.isCancelled) {
            // Example: with three fetchers, failures at index 0 and 1 advance to index 2, and a
            // failure at 2 reports the exception list. Nothing is reported once the fetcher has
            // been cancelled.
            if (this.currentIndex < this.fetchers.size() - 1) {
                this.currentIndex++;
                loadData(this.priority, this.callback);
                return;
            }
            List list = this.exceptions;
            Preconditions.checkNotNull(list);
            // The list is copied so that the pooled list can be released in cleanup without
            // emptying the reported exception.
            this.callback.onLoadFailed(new GlideException("Fetch failed", new ArrayList(list)));
        }
    }
}
