// Stand-in for an R8-merged class in androidx.constraintlayout.core (used by Room code to hold a connection in h): plain.
package androidx.constraintlayout.core.widgets.analyzer;

public class f_2 {
    public Object h;
}
