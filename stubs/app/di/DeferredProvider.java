// Stand-in for Firebase Components' OptionalProvider (R8-renamed into app.di): a provider set later, once.
package app.di;

import provider.ProviderCallback;
import provider.ValueProvider;

public final class DeferredProvider implements ValueProvider {
    public static final ValueProvider NOT_PROVIDED = () -> null;
    public ProviderCallback handler;
    public ValueProvider delegate = NOT_PROVIDED;

    @Override
    public Object get() {
        return delegate.get();
    }
}
