// Stand-in for androidx.work (Data under its R8 name): only used as a type.
package androidx.work;

public final class g_2 {
}
