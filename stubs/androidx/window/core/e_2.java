// Stand-in for AndroidX Window's PredicateAdapter handler (R8-renamed): answers Predicate.test through a Kotlin function.
package androidx.window.core;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.ClassReference;

public final class e_2 implements InvocationHandler {
    private final ClassReference type;
    private final Function1<Object, Boolean> predicate;

    public e_2(ClassReference type, Function1<Object, Boolean> predicate, int kind) {
        this.type = type;
        this.predicate = predicate;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "test":
                return predicate.invoke(type.getJClass().cast(args[0]));
            case "equals":
                return proxy == args[0];
            case "hashCode":
                return predicate.hashCode();
            default:
                return predicate.toString();
        }
    }
}
