// Stand-in for kotlinx-serialization-core (buildSerialDescriptor, renamed builders.DescriptorFactory.buildDescriptor).
package builders;

import descriptors.DescriptorKind;
import descriptors.ElementDescriptor;
import descriptors.SimpleDescriptor;

public final class DescriptorFactory {
    private DescriptorFactory() {
    }

    public static ElementDescriptor buildDescriptor(String serialName, DescriptorKind kind, ElementDescriptor[] typeParameters) {
        return new SimpleDescriptor(serialName, new String[0], new ElementDescriptor[0]);
    }
}
