/*
 * Pairs a SoundPool with two synchronized, insertion-ordered maps: Int keys to value sets, and
 * values back to Int.
 */
package xyz.lanreria.audioplayers.player

import android.media.SoundPool
import java.util.Collections
import java.util.LinkedHashMap

class g_2(
    val a: SoundPool,
) {
    val b: MutableMap<Int?, MutableSet<Any>> = Collections.synchronizedMap(LinkedHashMap())
    val c: MutableMap<Any?, Int?> = Collections.synchronizedMap(LinkedHashMap())
}
