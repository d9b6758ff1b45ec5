// Stand-in for androidx.fragment's FragmentManager under an R8 name (e = back press pops the back stack); the stand-in FragmentManager keeps no back stack.
package xyz.lanreria.audioplayers.player;

public class s_2 {
    public void e() {
    }
}
