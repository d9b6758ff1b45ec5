// Stand-in for androidx.work (Operation.State.SUCCESS under its R8 name; b = the instance).
package androidx.work;

public final class v_2 {
    public static final v_2 b = new v_2();

    private v_2() {
    }
}
