package app.loader;

import android.content.res.AssetManager;
import android.net.Uri;

import app.load.Options;

/**
 * Glide's AssetUriLoader under the app.loader name: loads file:///android_asset/... Uris through
 * the factory's asset fetcher.
 */
public final class AssetUriLoader implements ModelLoader {
    public final int kind;
    public final AssetManager assets;
    public final AssetFetcherFactory factory;

    public AssetUriLoader(int kind, AssetManager assets, AssetFetcherFactory factory) {
        this.kind = kind;
        this.assets = assets;
        this.factory = factory;
    }

    @Override
    public boolean handles(Object model) {
        Uri uri = (Uri) model;
        return "file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty()
                && "android_asset".equals(uri.getPathSegments().get(0));
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, Options options) {
        String path = model.toString().substring("file:///android_asset/".length());
        return new LoadData(new a6.d_2(model), factory.buildFetcher(assets, path));
    }
}
