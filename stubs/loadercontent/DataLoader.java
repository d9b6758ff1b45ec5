// Stand-in for androidx.loader (AsyncTaskLoader, under the package name R8 gave it here): loads on a pool thread,
// keeps the last result, closes a replaced Cursor.
package loadercontent;

import android.content.Context;
import android.database.Cursor;

import androidx.loader.content.ModernAsyncTask;

public abstract class DataLoader extends loading.DataLoader {
    private ModernAsyncTask<Object> task;
    private Object result;

    public DataLoader(Context context) {
        super(context);
    }

    public abstract Object loadInBackground();

    @Override
    protected void onStartLoading() {
        if (result != null) deliverResult(result);
        if (takeContentChanged() || result == null) forceLoad();
    }

    @Override
    protected void onForceLoad() {
        if (task != null) task.cancel();
        ModernAsyncTask<Object> t = new ModernAsyncTask<Object>() {
            @Override
            protected Object doInBackground() {
                return loadInBackground();
            }

            @Override
            protected void onPostExecute(Object data) {
                if (task != this || abandoned || reset) {
                    release(data);
                    return;
                }
                task = null;
                processingChange = false;
                Object old = result;
                result = data;
                if (started) deliverResult(data);
                if (old != data) release(old);
            }

            @Override
            protected void onCancelled(Object data) {
                release(data);
            }
        };
        task = t;
        t.execute();
    }

    @Override
    protected void onStopLoading() {
        if (task != null) task.cancel();
        task = null;
    }

    @Override
    protected void onReset() {
        onStopLoading();
        release(result);
        result = null;
    }

    private static void release(Object data) {
        if (data instanceof Cursor && !((Cursor) data).isClosed()) ((Cursor) data).close();
    }
}
