// Stand-in for androidx.media3 (BaseRenderer under its R8 name: a = lock, q = selection state, f = RendererCapabilities.create): plain, only the members the app's merged classes use.
package androidx.media3.exoplayer;

public abstract class e_2 {
    public final Object a = new Object();
    public app.selection.SelectionState q;

    public static int f(int formatSupport, int adaptiveSupport, int tunnelingSupport, int hardwareAccelerationSupport) {
        return formatSupport | adaptiveSupport | tunnelingSupport | hardwareAccelerationSupport;
    }
}
