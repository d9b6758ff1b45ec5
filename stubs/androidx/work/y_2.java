// Stand-in for androidx.work (Operation.State.FAILURE under its R8 name).
package androidx.work;

public final class y_2 {
    public final Throwable a;

    public y_2(Throwable throwable) {
        a = throwable;
    }
}
