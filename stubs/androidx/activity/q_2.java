// Stand-in for androidx.activity (an R8-merged helper q_2; callers only run its static a, plain here).
package androidx.activity;

public final class q_2 {
    public static void a(q_2 q) {
    }
}
