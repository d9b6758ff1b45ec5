// Stand-in for androidx.fragment (FragmentManager); the work is in d1_2, the name R8 gave it elsewhere in the code.
package androidx.fragment.app;

public class FragmentManager extends d1_2 {
    FragmentManager(FragmentActivity host) {
        super(host);
    }
}
