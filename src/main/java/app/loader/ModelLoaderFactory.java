/*
 * Creates a ModelLoader, which may ask the given registry for nested loaders.
 */
package app.loader;

public interface ModelLoaderFactory {
    ModelLoader build(ModelLoaderRegistry registry);
}
