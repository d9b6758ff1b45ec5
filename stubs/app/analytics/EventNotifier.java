// Stand-in for an R8-renamed media3 analytics event lambda (app.analytics.EventNotifier).
package app.analytics;

public final class EventNotifier {
    public final int kind;

    public EventNotifier(int kind) {
        this.kind = kind;
    }
}
