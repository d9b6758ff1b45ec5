// Stand-in for an R8-renamed library callback that acts on one listener (app.di.InstanceFactory implements it).
package event;

public interface ListenerAction {
    void invoke(Object listener);
}
