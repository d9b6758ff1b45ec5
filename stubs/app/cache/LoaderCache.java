// Stand-in for Glide's ModelLoaderCache, renamed (the stand-in caches nothing).
package app.cache;

public final class LoaderCache {
}
