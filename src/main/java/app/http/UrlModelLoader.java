package app.http;

import app.load.Options;
import app.loader.LoadData;
import app.loader.ModelLoader;

/**
 * Glide's HTTP URL loader as R8 named it here, built over its factory. Network image loading is
 * not used by the dialer, so it handles no model.
 */
public final class UrlModelLoader implements ModelLoader {
    public final Object factory;

    public UrlModelLoader(Object factory) {
        this.factory = factory;
    }

    @Override
    public boolean handles(Object model) {
        return false;
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, Options options) {
        return null;
    }
}
