// Stand-in for kotlinx-serialization-core (SerialDescriptor, renamed descriptors.ElementDescriptor; typeName = serialName).
package descriptors;

public interface ElementDescriptor {
    String typeName();
}
