// Stand-in for Apache HttpClient's RequestConfig (repackaged as app.http.config; only held in a field).
package app.http.config;

public final class RequestConfig {
}
