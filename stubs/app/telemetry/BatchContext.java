// Stand-in for Firebase datatransport's GlobalMetrics, R8-renamed as app.telemetry.BatchContext (only held by EventBatch).
package app.telemetry;

public final class BatchContext {
}
