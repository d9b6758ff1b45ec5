// Stand-in for Glide's GlideUrl, renamed: a URL to load, keyed by its text.
package app.loader;

import java.net.URL;

import app.load.Key;

public final class UrlModel implements Key {
    public final URL url;

    public UrlModel(URL url) {
        this.url = url;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UrlModel && url.toString().equals(((UrlModel) o).url.toString());
    }

    @Override
    public int hashCode() {
        return url.toString().hashCode();
    }
}
