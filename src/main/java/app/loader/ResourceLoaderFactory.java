/*
 * Serves two roles over one Resources object. As a factory it wraps a delegate loader from the
 * registry together with those Resources. As a transformer it wraps a non-null resource with them.
 */
package app.loader;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;

import com.bumptech.glide.load.engine.a0_2;
import com.bumptech.glide.load.resource.bitmap.c_2;

import app.load.Options;
import app.transform.ResourceTransformer;

public final class ResourceLoaderFactory implements ModelLoaderFactory, ResourceTransformer {
    public final int kind;
    public final Resources resources;

    public ResourceLoaderFactory(Resources resources2, int kind) {
        this.kind = kind;
        this.resources = resources2;
    }

    @Override
    public a0_2 transform(a0_2 resource, Options options) {
        // A null resource passes through unchanged.
        if (resource == null) {
            return null;
        }
        return new c_2(this.resources, resource);
    }

    @Override
    public ModelLoader build(ModelLoaderRegistry modelLoaderRegistry) {
        ModelLoader modelLoader;
        // Kind 0 asks the registry for a loader from Uri to AssetFileDescriptor; any other kind
        // uses the empty loader as the delegate.
        switch (kind) {
            case 0:
                modelLoader = modelLoaderRegistry.buildLoader(Uri.class, AssetFileDescriptor.class);
                break;
            default:
                modelLoader = EmptyModelLoader.DEFAULT;
                break;
        }
        return new DelegatingModelLoader(this.resources, modelLoader);

    }
}
