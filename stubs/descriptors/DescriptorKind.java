// Stand-in for kotlinx-serialization-core (PolymorphicKind.OPEN, renamed descriptors.DescriptorKind.instance).
package descriptors;

public final class DescriptorKind {
    public static final DescriptorKind instance = new DescriptorKind();

    private DescriptorKind() {
    }
}
