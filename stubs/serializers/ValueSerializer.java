// Stand-in for kotlinx-serialization-core (KSerializer, renamed serializers.ValueSerializer).
package serializers;

import descriptors.ElementDescriptor;

public interface ValueSerializer {
    ElementDescriptor getDescriptor();
}
