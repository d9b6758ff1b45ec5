// Stand-in for Glide's Key (cache key / signature), renamed.
package app.load;

public interface Key {
}
