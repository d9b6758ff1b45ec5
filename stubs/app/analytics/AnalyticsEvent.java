// Stand-in for an R8-renamed media3 analytics event lambda (app.analytics.AnalyticsEvent).
package app.analytics;

public final class AnalyticsEvent {
    public final int kind;

    public AnalyticsEvent(int kind) {
        this.kind = kind;
    }
}
