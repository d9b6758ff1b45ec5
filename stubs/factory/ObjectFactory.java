// Stand-in for an R8-renamed library list factory (factory.ObjectFactory).
package factory;

public interface ObjectFactory {
    Object createList();
}
