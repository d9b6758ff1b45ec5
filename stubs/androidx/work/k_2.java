// Stand-in for androidx.work (ForegroundUpdater under its R8 name): only used as a type.
package androidx.work;

public interface k_2 {
}
