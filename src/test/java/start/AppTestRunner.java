package start;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * The host's runner. Robolectric leaves every class under "kotlin." to the outer class loader, but
 * R8 put three of the app's own classes there; those must load in the sandbox with the rest of the
 * app, or the Android and AndroidX types they use are not the sandbox's.
 */
public class AppTestRunner extends RobolectricTestRunner {
    static final Set<String> APP_CLASSES_IN_KOTLIN = Set.of("kotlin.io.path.g_2", "kotlin.text.l_2", "kotlin.reflect.x_2");

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        InstrumentationConfiguration.Builder b = new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method));
        return new InstrumentationConfiguration(b.classNameTranslations, b.interceptedMethods, new ArrayList<>(b.instrumentedPackages),
                new HashSet<>(b.instrumentedClasses), b.classesToNotAcquire, b.packagesToNotAcquire, b.classesToNotInstrument,
                b.packagesToNotInstrument, b.classesToNotInstrumentRegex) {
            @Override
            public boolean shouldAcquire(String name) {
                return APP_CLASSES_IN_KOTLIN.contains(name) || super.shouldAcquire(name);
            }
        };
    }
}
