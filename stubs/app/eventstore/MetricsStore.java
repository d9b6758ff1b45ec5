// Stand-in for datatransport's ClientHealthMetricsStore (R8-renamed as app.eventstore.MetricsStore).
package app.eventstore;

public interface MetricsStore {
}
