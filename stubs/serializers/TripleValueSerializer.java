// Stand-in for kotlinx-serialization-core (TripleSerializer, renamed serializers.TripleValueSerializer).
package serializers;

public final class TripleValueSerializer {
    public final ValueSerializer first;
    public final ValueSerializer second;
    public final ValueSerializer third;

    public TripleValueSerializer(ValueSerializer first, ValueSerializer second, ValueSerializer third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
