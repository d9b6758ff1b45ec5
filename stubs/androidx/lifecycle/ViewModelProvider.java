// Stand-in for androidx.lifecycle:lifecycle-viewmodel (ViewModelProvider with the default factory).
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public class ViewModelProvider {
    private final ViewModelStoreOwner owner;

    public ViewModelProvider(ViewModelStoreOwner owner) {
        this.owner = owner;
    }

    public <T extends ViewModel> T get(KClass<T> kClass) {
        return get(JvmClassMappingKt.getJavaClass(kClass));
    }

    public <T extends ViewModel> T get(Class<T> cls) {
        ViewModelStore store = owner.getViewModelStore();
        String key = cls.getName();
        ViewModel vm = store.map.get(key);
        if (!cls.isInstance(vm)) {
            try {
                if (AndroidViewModel.class.isAssignableFrom(cls)) {
                    Application app = ((Activity) owner).getApplication();
                    vm = cls.getConstructor(Application.class).newInstance(app);
                } else {
                    vm = cls.getConstructor().newInstance();
                }
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + cls, e);
            }
            store.map.put(key, vm);
        }
        return cls.cast(vm);
    }
}
