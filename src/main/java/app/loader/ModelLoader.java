/*
 * Turns an accepted model into LoadData for a given size and options.
 */
package app.loader;

import app.load.Options;

public interface ModelLoader {
    boolean handles(Object model);

    LoadData buildLoadData(Object model, int width, int height, Options options);
}
