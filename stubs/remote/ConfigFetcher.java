// Stand-in for Firebase Remote Config's fetch handler (R8-renamed as remote.ConfigFetcher; only held).
package remote;

public final class ConfigFetcher {
}
