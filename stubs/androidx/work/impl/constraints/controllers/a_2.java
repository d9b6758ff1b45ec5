// Stand-in for androidx.work (a constraint listener under its R8 name; a = onConstraintChanged).
package androidx.work.impl.constraints.controllers;

public interface a_2 {
    void a(Object value);
}
