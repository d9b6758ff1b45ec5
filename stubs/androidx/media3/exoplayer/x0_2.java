// Stand-in for androidx.media3 (a media source holder under its R8 name: b = uid, c = active period ids): plain, only the members the app's merged classes use.
package androidx.media3.exoplayer;

import java.util.ArrayList;
import java.util.List;

public class x0_2 {
    public Object b;
    public final List<Object> c = new ArrayList<>();
}
