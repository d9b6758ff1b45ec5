// Stand-in for androidx.loader's AsyncTaskLoader (R8-renamed into app.loader): the state TaskRunner kind 2 reads.
package app.loader;

public class BackgroundLoader {
    public BackgroundLoadTask task;
    public BackgroundLoadTask cancellingTask;
    public boolean started;
    public boolean abandoned;
    public boolean contentChanged;
    public boolean processingChange;

    public void onCanceled(Object data) {
    }

    public void forceLoad() {
    }

    public void executePendingTask() {
    }

    public void deliverResult(Object data) {
    }
}
