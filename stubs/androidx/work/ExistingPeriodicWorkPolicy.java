// Stand-in for androidx.work (ExistingPeriodicWorkPolicy).
package androidx.work;

public enum ExistingPeriodicWorkPolicy {
    REPLACE, KEEP, UPDATE
}
