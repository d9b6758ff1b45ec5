/*
 * Holds app identity and build details; toString labels output AppInfoAdMob and prints debuggable
 * as isDebuggable.
 */
package app.mediation

data class AppInfo(
    val appName: String,
    val versionName: String,
    val packageName: String,
    val versionCode: String,
    val debuggable: Boolean,
) {
    override fun toString(): String {
        return "AppInfoAdMob(appName=$appName, versionName=$versionName, packageName=$packageName, versionCode=$versionCode, isDebuggable=$debuggable)"
    }
}
