// Stand-in for kotlinx-serialization-core (ObjectSerializer, renamed serializers.SingletonSerializer; annotationList = its annotations).
package serializers;

import java.util.List;

public final class SingletonSerializer {
    public final List<?> annotationList;

    public SingletonSerializer(List<?> annotationList) {
        this.annotationList = annotationList;
    }
}
