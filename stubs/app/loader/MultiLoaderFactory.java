// Stand-in for Glide's MultiModelLoaderFactory, renamed: made with the size of its pool.
package app.loader;

public final class MultiLoaderFactory {
    public final int poolSize;

    public MultiLoaderFactory(int poolSize) {
        this.poolSize = poolSize;
    }
}
