// Stand-in for androidx.lifecycle:lifecycle-livedata (Observer).
package androidx.lifecycle;

public interface Observer<T> {
    void onChanged(T value);
}
