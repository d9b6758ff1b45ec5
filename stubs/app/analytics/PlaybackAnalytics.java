// Stand-in for media3's DefaultAnalyticsCollector (R8-renamed as app.analytics.PlaybackAnalytics): plain.
package app.analytics;

import app.source.PeriodId;

public class PlaybackAnalytics extends PlayerEventDispatcher {
    public final PeriodQueue mediaPeriodQueue = new PeriodQueue();

    public Object eventTime(PeriodId periodId) {
        return null;
    }

    public void sendEvent(Object eventTime, int eventFlag, Object event) {
        dispatch(eventTime, eventFlag, event);
    }

    public static final class PeriodQueue {
        public Object currentPeriodId;
    }
}
