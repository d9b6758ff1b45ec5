// Stand-in for Firebase Components' Deferred.DeferredHandler (R8-renamed as provider.ProviderCallback).
package provider;

public interface ProviderCallback {
    void onAvailable(ValueProvider provider);
}
