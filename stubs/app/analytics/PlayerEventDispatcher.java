// Stand-in for media3's AnalyticsCollector event sending (R8-renamed into app.analytics): plain, no listeners.
package app.analytics;

public class PlayerEventDispatcher {
    public Object currentEventTime() {
        return null;
    }

    public void dispatch(Object eventTime, int eventFlag, Object event) {
    }
}
