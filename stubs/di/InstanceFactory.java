// Stand-in for Dagger's Factory (R8-renamed as di.InstanceFactory).
package di;

public interface InstanceFactory {
    Object get();
}
