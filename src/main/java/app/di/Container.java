/*
 * Looks up providers by ServiceKey; the default methods build the key from a Class and turn a
 * missing provider into null.
 */
package app.di;

import provider.ValueProvider;

import java.util.Set;

public interface Container {
    ValueProvider getProvider(ServiceKey serviceKey);

    DeferredProvider getDeferred(ServiceKey serviceKey);

    ValueProvider getNullableProvider(ServiceKey serviceKey);

    default Object get(Class cls) {
        return getService(ServiceKey.of(cls));
    }

    default ValueProvider providerOf(Class cls) {
        return getNullableProvider(ServiceKey.of(cls));
    }

    /**
     * The provider's value is cast to Set, so the key must resolve to a set-valued provider or a
     * ClassCastException follows.
     */
    default Set setOf(ServiceKey serviceKey) {
        return (Set) getProvider(serviceKey).get();
    }

    default Object getService(ServiceKey serviceKey) {
        ValueProvider nullableProvider = getNullableProvider(serviceKey);
        if (nullableProvider == null) {
            return null;
        }
        return nullableProvider.get();
    }
}
