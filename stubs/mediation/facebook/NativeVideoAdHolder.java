// Stand-in for the Facebook adapter for Google Mobile Ads mediation.
package mediation.facebook;

public class NativeVideoAdHolder {
    public interface VideoCallback { void onVideoComplete(); }
    public VideoCallback nativeCallback;
}
