// Stand-in for Firebase datatransport's TimeWindow, R8-renamed as app.telemetry.ClientInfo (only held by EventBatch).
package app.telemetry;

public final class ClientInfo {
}
