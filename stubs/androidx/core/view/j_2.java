// Stand-in for androidx.core (the fling target interface of DifferentialMotionFlingController, R8 name j_2).
package androidx.core.view;

public interface j_2 {
    boolean b(float velocity);

    float j();

    void k();
}
