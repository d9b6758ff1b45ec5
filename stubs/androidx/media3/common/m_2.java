// Stand-in for androidx.media3 (Format.Builder under its R8 name: a = id, l = sample MIME type, d/e = selection/role flags, o = accessibility channel): plain, only the members the app's merged classes use.
package androidx.media3.common;

public final class m_2 {
    public String a;
    public String l;
    public int d;
    public int e;
    public int o;
}
