// Stand-in for androidx.constraintlayout (ViewTransition under its R8 name): p and q are the view tag ids it sets and clears.
package androidx.constraintlayout.motion.widget;

public class f0_2 {
    public int p = -1;
    public int q = -1;
}
