// Stand-in for the AdColony adapter for Google Mobile Ads mediation (obfuscated internal).
package c7;

public class g_2 {
    public interface LoadCallback { void onFailure(com.google.android.gms.ads.AdError error); }
    public LoadCallback b;
    public Object c;
}
