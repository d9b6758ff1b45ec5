// Stand-in for androidx.activity's ActivityResultCallback (R8-renamed as app.result.ResultCallback).
package app.result;

public interface ResultCallback {
    void onResult(Object result);
}
