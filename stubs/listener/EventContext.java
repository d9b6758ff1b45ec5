// Stand-in for an R8-renamed library event context (only passed to app.di.InstanceFactory's constructor).
package listener;

public final class EventContext {
}
