// Stand-in for kotlinx-serialization-core (the built SerialDescriptor, renamed descriptors.SimpleDescriptor).
package descriptors;

public class SimpleDescriptor implements ElementDescriptor {
    private final String serialName;
    public final String[] elementNames;
    public final ElementDescriptor[] elementDescriptors;

    public SimpleDescriptor(String serialName, String[] elementNames, ElementDescriptor[] elementDescriptors) {
        this.serialName = serialName;
        this.elementNames = elementNames;
        this.elementDescriptors = elementDescriptors;
    }

    @Override
    public String typeName() {
        return serialName;
    }
}
