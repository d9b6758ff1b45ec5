// Stand-in for Glide's VideoDecoder media initializer under its R8 name: e = set the
// extractor's source, g = set the retriever's source.
package com.bumptech.glide.load.resource.bitmap;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

public interface g0_2 {
    void e(MediaExtractor extractor, Object data) throws IOException;

    void g(MediaMetadataRetriever retriever, Object data);
}
