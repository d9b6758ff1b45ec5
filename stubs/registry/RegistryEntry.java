// Stand-in for Glide's ResourceDecoderRegistry.Entry (R8-renamed as registry.RegistryEntry).
package registry;

public final class RegistryEntry {
    public final Class dataClass;
    public final Class resourceClass;

    public RegistryEntry(Class dataClass, Class resourceClass) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
    }
}
