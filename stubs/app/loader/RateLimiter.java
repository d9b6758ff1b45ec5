// Stand-in for Glide's ModelCache, renamed: made with its size (the stand-in caches nothing).
package app.loader;

public final class RateLimiter {
    public final int size;

    public RateLimiter(int size) {
        this.size = size;
    }
}
