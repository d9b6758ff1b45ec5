// Stand-in for an R8-renamed library object factory (factory.InstanceFactory), e.g. a pool's item factory.
package factory;

public interface InstanceFactory {
    Object create();
}
