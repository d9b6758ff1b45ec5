// Stand-in for Firebase Remote Config's ConfigContainer (R8-renamed as app.remote.ConfigSnapshot).
package app.remote;

public class ConfigSnapshot {
}
