/*
 * Creates a model loader registry for the given token together with a fresh loader cache, and
 * keeps both in final fields.
 */
package app.loader;

import com.google.common.reflect.w_2;

import app.cache.LoaderCache;

public final class RegistryHolder {
    public final LoaderCache cache;
    public final ModelLoaderRegistry registry;

	public RegistryHolder(w_2 typeToken) {
        ModelLoaderRegistry modelLoaderRegistry = new ModelLoaderRegistry(typeToken);
        LoaderCache cache = new LoaderCache();
        this.cache = cache;
        this.registry = modelLoaderRegistry;
    }
}
