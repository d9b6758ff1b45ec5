package app.loader;

import app.load.Options;

/**
 * Glide's EmptyModelLoader under the app.loader name: handles no model and loads nothing.
 */
public final class EmptyModelLoader implements ModelLoader {
    public static final EmptyModelLoader DEFAULT = new EmptyModelLoader(0);
    public final int kind;

    public EmptyModelLoader(int kind) {
        this.kind = kind;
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
