// Stand-in for the AdColony adapter for Google Mobile Ads mediation (obfuscated internal).
package c7;

public class f_2 {
    public static final java.util.HashMap<String, java.lang.ref.WeakReference<Object>> g = new java.util.HashMap<>();
    public static Object X() { return null; }
}
