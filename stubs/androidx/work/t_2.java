// Stand-in for androidx.work (ListenableWorker under its R8 name): only used as a type.
package androidx.work;

public abstract class t_2 {
}
