/*
 * Pairs a field name with a property map and treats two descriptors as the same field only when
 * both the name and the properties match, for equality and hashing alike.
 */
package codec.fields;

import java.util.Collections;
import java.util.Map;

/**
 * Descriptor of encoded fields.
 */
public final class FieldDescriptor {
    /**
     * Creates a field of the given name without any properties.
     */
    public static FieldDescriptor named(String name) {
        return new FieldDescriptor(name, Collections.EMPTY_MAP);
    }

    public final String name;
    public final Map properties;

    public FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FieldDescriptor) {
                FieldDescriptor field = (FieldDescriptor) obj;
                // A null name or property map throws NullPointerException here and in hashCode;
                // the named factory always supplies a non-null map.
                return name.equals(field.name) && properties.equals(field.properties);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return properties.hashCode() + name.hashCode() * 31;
    }

    @Override
    public final String toString() {
        // Only the property values are printed, not their keys.
        return "FieldDescriptor{name=" + name + ", properties=" + properties.values() + "}";
    }
}
