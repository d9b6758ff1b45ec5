package codec.fields;

import java.io.IOException;

/**
 * Writer for encoded values.
 */
public interface StructWriter {
    /**
     * Encodes a string.
     */
    public StructWriter writeString(String str) throws IOException;

    /**
     * Encodes a bool flag.
     */
    public StructWriter writeFlag(boolean flag) throws IOException;
}
