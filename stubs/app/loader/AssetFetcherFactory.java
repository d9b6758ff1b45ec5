// Stand-in for Glide's AssetUriLoader.AssetFetcherFactory, renamed: makes the fetcher for an asset path.
package app.loader;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.DataFetcher;

public interface AssetFetcherFactory {
    DataFetcher<?> buildFetcher(AssetManager manager, String path);
}
