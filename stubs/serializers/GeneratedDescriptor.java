// Stand-in for kotlinx-serialization-core (PluginGeneratedSerialDescriptor, renamed serializers.GeneratedDescriptor).
package serializers;

import descriptors.ElementDescriptor;
import descriptors.SimpleDescriptor;

public final class GeneratedDescriptor extends SimpleDescriptor {
    public GeneratedDescriptor(String serialName, String[] elementNames, ElementDescriptor[] elementDescriptors) {
        super(serialName, elementNames, elementDescriptors);
    }

    public ElementDescriptor elementAt(int index) {
        return elementDescriptors[index];
    }
}
