// Stand-in for androidx.window's WindowLayoutInfo under its R8 name (h_2).
package androidx.window.layout;

public final class h_2 {
    public final java.util.List<Object> features;

    public h_2(java.util.List<Object> features) {
        this.features = features;
    }
}
