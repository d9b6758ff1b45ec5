/*
 * Adapts a model to the type the wrapped loader accepts and forwards the request. Kind 0 turns
 * string paths into Uris; any other kind wraps a URL in a UrlModel.
 */
package app.loader;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.net.URL;

import app.load.Options;

public final class UriModelLoader implements ModelLoader {
    public final int kind;
    public final ModelLoader loader;

    public UriModelLoader(ModelLoader modelLoader, int kind) {
        this.kind = kind;
        this.loader = modelLoader;
    }

    /**
     * Accepts every model. Unsuitable input is dealt with inside buildLoadData, where kind 0 can
     * return null.
     */
    public final boolean handles(Object obj) {
        return true;
    }

    public final LoadData buildLoadData(Object obj, int width, int height, Options options) {
        switch (kind) {
            case 0: {
                String path = (String) obj;
                LoadData loadData = null;
                Uri uri;
                // Examples: a string starting with a slash becomes a file Uri, and a path with a
                // scheme such as content: keeps it. A relative name like a.png has no scheme and
                // falls back to a file Uri. An empty or null string gives null LoadData.
                if (TextUtils.isEmpty(path)) {
                    uri = null;
                } else if (path.charAt(0) == '/') {
                    uri = Uri.fromFile(new File(path));
                } else {
                    uri = Uri.parse(path);
                    if (uri.getScheme() == null) {
                        uri = Uri.fromFile(new File(path));
                    }
                }
                if (uri != null && this.loader.handles(uri)) {
                    loadData = this.loader.buildLoadData(uri, width, height, options);
                }
                return loadData;
            }
            default: {
                UrlModel glideUrl;

                glideUrl = new UrlModel((URL) obj);

                return this.loader.buildLoadData(glideUrl, width, height, options);
            }
        }
    }
}
