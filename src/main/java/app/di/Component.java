/*
 * Describes one registered component: the service keys it provides, the keys it depends on, a
 * priority, a type, a Factory that produces its instance, and its registered events. The
 * constructor wraps each set in a read-only view. of() builds a finished component around an
 * existing object, while dependencyOf and qualifiedDependencyOf start a ComponentBuilder with no
 * extra keys.
 */
package app.di;

import checks.Checks;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class Component {
    public final Set dependencies;
    public final Factory factory;
    public final String name;
    public final int priority;
    public final Set providedInterfaces;
    public final Set registeredEvents;
    public final int type;

    /**
     * The sets are wrapped, not copied, so later changes to a set passed in still show through
     * these read-only fields.
     */
    public Component(String str, Set set, Set set2, int i, int i2, Factory factory, Set set3) {
        this.name = str;
        this.providedInterfaces = Collections.unmodifiableSet(set);
        this.dependencies = Collections.unmodifiableSet(set2);
        this.priority = i;
        this.type = i2;
        this.factory = factory;
        this.registeredEvents = Collections.unmodifiableSet(set3);
    }

    public static ComponentBuilder dependencyOf(Class cls) {
        return new ComponentBuilder(cls, new Class[0]);
    }

    public static ComponentBuilder qualifiedDependencyOf(ServiceKey serviceKey) {
        return new ComponentBuilder(serviceKey, new ServiceKey[0]);
    }

    /**
     * Provides cls plus each extra interface and fails on a null extra. Duplicate keys collapse in
     * the set, and the result has no dependencies, priority 0, type 0, no name, and a factory that
     * returns obj.
     */
    public static Component of(Object obj, Class cls, Class... clsArr) {
        HashSet hashSet = new HashSet();
        HashSet hashSet2 = new HashSet();
        HashSet hashSet3 = new HashSet();
        hashSet.add(ServiceKey.of(cls));
        for (Class cls2 : clsArr) {
            Checks.notNull(cls2, "Null interface");
            hashSet.add(ServiceKey.of(cls2));
        }
        return new Component(null, new HashSet(hashSet), new HashSet(hashSet2), 0, 0, new InstanceFactory(obj), hashSet3);
    }

    /**
     * The name and the factory are not part of the text.
     */
    public final String toString() {
        return "Component<" + Arrays.toString(this.providedInterfaces.toArray()) + ">{" + this.priority + ", type=" + this.type + ", deps=" + Arrays.toString(this.dependencies.toArray()) + "}";
    }
}
