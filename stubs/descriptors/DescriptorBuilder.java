// Stand-in for kotlinx-serialization-core (ClassSerialDescriptorBuilder, renamed descriptors.DescriptorBuilder; addElement = element).
package descriptors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DescriptorBuilder {
    public List<java.lang.annotation.Annotation> annotations = Collections.emptyList();
    final List<String> names = new ArrayList<>();
    final List<ElementDescriptor> elements = new ArrayList<>();

    public static void addElement(DescriptorBuilder builder, String name, ElementDescriptor descriptor) {
        builder.names.add(name);
        builder.elements.add(descriptor);
    }
}
