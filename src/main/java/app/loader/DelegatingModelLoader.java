package app.loader;

import android.content.res.Resources;
import android.net.Uri;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

import app.load.Key;
import app.load.Options;

/**
 * Glide's ResourceLoader and MultiModelLoader under one app.loader name. Made from resources and
 * a Uri loader, it turns a resource id into its android.resource Uri for that loader. Made from a
 * list of loaders and a pool of exception lists, it asks every loader that handles the model and
 * fetches from the first that gives data.
 */
public final class DelegatingModelLoader implements ModelLoader {
    public final Resources resources;
    public final ModelLoader loader;
    public final List loaders;
    public final Pools.Pool pool;

    public DelegatingModelLoader(Resources resources, ModelLoader uriLoader) {
        this.resources = resources;
        this.loader = uriLoader;
        this.loaders = null;
        this.pool = null;
    }

    public DelegatingModelLoader(int kind, ArrayList loaders, Object pool) {
        this.resources = null;
        this.loader = null;
        this.loaders = loaders;
        this.pool = (Pools.Pool) pool;
    }

    @Override
    public boolean handles(Object model) {
        if (loaders == null) return model instanceof Integer;
        for (Object l : loaders) {
            if (((ModelLoader) l).handles(model)) return true;
        }
        return false;
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, Options options) {
        if (loaders == null) {
            int id = (Integer) model;
            Uri uri;
            try {
                uri = Uri.parse("android.resource://" + resources.getResourcePackageName(id) + '/'
                        + resources.getResourceTypeName(id) + '/' + resources.getResourceEntryName(id));
            } catch (Resources.NotFoundException e) {
                return null;
            }
            return loader.handles(uri) ? loader.buildLoadData(uri, width, height, options) : null;
        }
        Key sourceKey = null;
        ArrayList fetchers = new ArrayList();
        for (Object l : loaders) {
            ModelLoader modelLoader = (ModelLoader) l;
            if (!modelLoader.handles(model)) continue;
            LoadData data = modelLoader.buildLoadData(model, width, height, options);
            if (data != null) {
                sourceKey = data.sourceKey;
                fetchers.add(data.fetcher);
            }
        }
        return fetchers.isEmpty() || sourceKey == null ? null : new LoadData(sourceKey, new MultiFetcher(fetchers, pool));
    }
}
