// Stand-in for an R8-renamed library feature check (isSupported).
package support;

public interface FeatureCheck {
    boolean isSupported();
}
