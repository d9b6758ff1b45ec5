// Stand-in for Glide's ResourceTranscoder, renamed: turns one resource into another.
package app.transform;

import app.load.Options;

import com.bumptech.glide.load.engine.a0_2;

public interface ResourceTransformer {
    a0_2 transform(a0_2 resource, Options options);
}
