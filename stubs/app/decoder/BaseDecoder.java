// Stand-in for media3's SimpleDecoder (R8-renamed as app.decoder.BaseDecoder).
package app.decoder;

public abstract class BaseDecoder {
    // Decodes one queued buffer; false once the decoder is released.
    public abstract boolean decodeNext() throws InterruptedException;
}
