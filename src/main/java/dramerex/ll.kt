/*
 * Suspending c that forwards to the stored x7_2's a().
 */
package dramerex

import app.ads2.x7_2
import app.ads2.zf_2

class ll(refreshListener: x7_2) : zf_2 {
    @JvmField
    val a: x7_2 = refreshListener

    override suspend fun c() {
        a.a()
    }
}
