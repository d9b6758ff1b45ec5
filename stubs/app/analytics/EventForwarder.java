// Stand-in for an R8-renamed media3 analytics event lambda (app.analytics.EventForwarder).
package app.analytics;

public final class EventForwarder {
    public final int kind;

    public EventForwarder(int kind) {
        this.kind = kind;
    }
}
