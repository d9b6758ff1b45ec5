// Stand-in for androidx.loader (Loader, under the package name R8 gave it here).
package loading;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;

public class DataLoader {
    public interface OnLoadComplete {
        void onLoadComplete(DataLoader loader, Object data);
    }

    public int id;
    public final Context context;
    public boolean started, abandoned, reset = true, contentChanged, processingChange;
    private OnLoadComplete listener;

    public final class ForceLoadContentObserver extends ContentObserver {
        public ForceLoadContentObserver() {
            super(new Handler(Looper.getMainLooper()));
        }

        @Override
        public void onChange(boolean selfChange) {
            onContentChanged();
        }
    }

    public DataLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public final int getId() {
        return id;
    }

    public void registerListener(int id, OnLoadComplete listener) {
        this.id = id;
        this.listener = listener;
    }

    public void deliverResult(Object data) {
        if (listener != null) listener.onLoadComplete(this, data);
    }

    public final void startLoading() {
        started = true;
        reset = false;
        abandoned = false;
        onStartLoading();
    }

    public void forceLoad() {
        onForceLoad();
    }

    public final void stopLoading() {
        started = false;
        onStopLoading();
    }

    public final void reset() {
        onReset();
        reset = true;
        started = false;
        abandoned = false;
        contentChanged = false;
        processingChange = false;
    }

    public final boolean takeContentChanged() {
        boolean changed = contentChanged;
        contentChanged = false;
        processingChange |= changed;
        return changed;
    }

    public void onContentChanged() {
        if (started) forceLoad();
        else contentChanged = true;
    }

    protected void onStartLoading() {
    }

    protected void onForceLoad() {
    }

    protected void onStopLoading() {
    }

    protected void onReset() {
    }
}
