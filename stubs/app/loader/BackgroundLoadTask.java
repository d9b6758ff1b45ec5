// Stand-in for androidx.loader's AsyncTaskLoader.LoadTask (R8-renamed into app.loader).
package app.loader;

import androidx.loader.content.ModernAsyncTask;

public abstract class BackgroundLoadTask extends ModernAsyncTask<Object> {
    public BackgroundLoader loader;
}
