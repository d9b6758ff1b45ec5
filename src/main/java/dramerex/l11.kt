/*
 * Provider that takes the k11 from a and the hq0 from b_4 and returns a w02 built with REQUIRED,
 * SEQUENTIAL and of_2.b(flags, vu0.ICON_AD).
 */
package dramerex

import app.ads2.jf_2
import app.ads2.of_2
import app.ads2.p5_2

class l11(a: m11, @JvmField val b_4: jf_2) : p5_2 {
    @JvmField
    val a: jf_2 = a

    override fun get(): Any {
        val iconAdSignalSource = a.get() as k11
        val flags = b_4.get() as hq0
        val l = l13.REQUIRED
        val q = q03.SEQUENTIAL
        val p = p23.BACKGROUND
        return w02(iconAdSignalSource, l, q, of_2.b(flags, vu0.ICON_AD))
    }
}
