// Stand-in for kotlinx-serialization-core (StringSerializer, renamed serializers.TextSerializer).
package serializers;

import descriptors.ElementDescriptor;
import descriptors.SimpleDescriptor;

public final class TextSerializer {
    public static final ElementDescriptor descriptor = new SimpleDescriptor("kotlin.String", new String[0], new ElementDescriptor[0]);

    private TextSerializer() {
    }
}
