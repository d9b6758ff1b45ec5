// Stand-in for Firebase's AnalyticsConnector (R8-renamed).
package analytics;

public interface AnalyticsConnector {
}
