// Stand-in for Glide's GifOptions under its R8 name: b = the disable-animation option.
package t5;

public final class g_2 {
    public static final String b = "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation";
}
