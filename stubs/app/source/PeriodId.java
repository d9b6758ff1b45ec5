// Stand-in for media3's MediaPeriodId (R8-renamed as app.source.PeriodId).
package app.source;

public class PeriodId {
    public Object uid;
    public int adGroupIndex = -1;

    public boolean isAd() {
        return adGroupIndex != -1;
    }
}
