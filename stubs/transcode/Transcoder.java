// Stand-in for Glide's ResourceTranscoder, renamed: turns one resource into another.
package transcode;

import com.bumptech.glide.load.engine.a0_2;

import loadopts.DecodeOptions;

public interface Transcoder {
    a0_2 transcode(a0_2 resource, DecodeOptions options);
}
