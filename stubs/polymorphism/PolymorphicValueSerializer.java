// Stand-in for kotlinx-serialization-core (PolymorphicSerializer, renamed polymorphism.PolymorphicValueSerializer).
package polymorphism;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.KClass;

public final class PolymorphicValueSerializer {
    public final KClass<?> baseClass;
    public List<Annotation> annotations = Collections.emptyList();

    public PolymorphicValueSerializer(KClass<?> baseClass) {
        this.baseClass = baseClass;
    }
}
