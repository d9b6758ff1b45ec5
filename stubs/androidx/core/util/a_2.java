// Stand-in for androidx.core (Consumer under its R8 name a_2).
package androidx.core.util;

public interface a_2 {
    void accept(Object value);
}
