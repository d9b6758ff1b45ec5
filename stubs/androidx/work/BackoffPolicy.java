// Stand-in for androidx.work (BackoffPolicy).
package androidx.work;

public enum BackoffPolicy {
    EXPONENTIAL, LINEAR
}
