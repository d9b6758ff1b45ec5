package codec.fields;

import java.io.IOException;

/**
 * Writer of described fields.
 */
public interface FieldWriter {
    /**
     * Encodes an object.
     */
    public FieldWriter writeObject(FieldDescriptor field, Object object) throws IOException;

    /**
     * Encodes a long.
     */
    public FieldWriter writeLong(FieldDescriptor field, long number) throws IOException;

    /**
     * Encodes an integer.
     */
    public FieldWriter writeInt(FieldDescriptor field, int number) throws IOException;

    /**
     * Encodes a double.
     */
    public FieldWriter writeDouble(FieldDescriptor field, double number) throws IOException;

    /**
     * Encodes a boolean.
     */
    public FieldWriter writeBoolean(FieldDescriptor field, boolean bool) throws IOException;
}
