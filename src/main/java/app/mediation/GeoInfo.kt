/*
 * Holds continent and region; toString prints them under the label GeoInfoAdMob.
 */
package app.mediation

data class GeoInfo(
    val continent: String,
    val region: String,
) {
    override fun toString(): String {
        return "GeoInfoAdMob(continent=$continent, region=$region)"
    }
}
