// Stand-in for androidx.fragment (Fragment); the work is in h0_2, the name R8 gave it elsewhere in the code.
package androidx.fragment.app;

public class Fragment extends h0_2 {
}
