// Stand-in for media3's SynchronousMediaCodecAdapter, R8-renamed into this package: holds the started codec.
package com.elvalio.itelmobiledialer.util;

import android.media.MediaCodec;

import codec.CodecAdapter;

public final class MediaCodecWrapper implements CodecAdapter {
    public final MediaCodec codec;

    public MediaCodecWrapper(MediaCodec codec) {
        this.codec = codec;
    }
}
