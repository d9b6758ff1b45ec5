/*
 * Handles the close message by setting t on the ad's m to CUSTOM and finishing its l, if any.
 */
package app.ads2

import dramerex.ds0
import dramerex.lw0
import dramerex.nu
import dramerex.ru0

internal class CloseMessageHandler : GmsgHandler {
    override val messageType = ru0.GMSG_CLOSE

    override suspend fun closeAd(ad: lw0, params: Map<String, String>) {
        ad.m?.apply {
            // If m is not a ds0, this cast throws.
            this as ds0

            t = nu.CUSTOM
            l?.finish()
        }
    }
}
