package app.ads2

/** Extracts a version using a regex. */
interface RegexVersionExtractor {

    /** Value that the version is taken from. Defaults to null. */
    suspend fun loadValue(): String? = null

    suspend fun fetchVersionString(): String?

    suspend fun fetchAdapterVersionInfo(): String? {
        val value = loadValue() ?: return null
        // Returns capture group 1 of the first match, or null when nothing matches.
        return VersionPatterns.versionRegex.find(value)?.groupValues?.get(1)
    }
}
