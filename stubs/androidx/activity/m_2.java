// Stand-in for androidx.activity (a one-shot runnable holder under the R8 name m_2; b = the pending runnable).
package androidx.activity;

public final class m_2 {
    public Runnable b;
}
