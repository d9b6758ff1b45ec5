/*
 * ConfigKey gathers several unrelated roles behind one integer kind that is fixed at construction.
 * Its zza returns a measurement value chosen by kind, and toString uses kind 2 for a
 * CreationExtras-style label. The same object also acts as a bitmap pool that keeps no bitmaps, as
 * a factory that builds a FrameworkSQLiteOpenHelper, and as a summary provider for list
 * preferences. The remaining functions edit packet byte arrays: addFrameHeader inserts seven bytes
 * of header around the first 20 bytes at muteCode, removeFrameHeader moves bytes back down, and
 * writeVarint writes a variable-length integer to ip.a.
 */
package app.flags

import dramerex.io3
import dramerex.ip3
import dramerex.jp3

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils

import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.google.android.gms.internal.cloudmessaging.zzs
import com.google.android.gms.internal.common.zzd
import com.google.android.gms.internal.measurement.zzaim
import com.google.android.material.internal.a_2
import com.elvalio.itelmobiledialer.dialer.R
import com.elvalio.itelmobiledialer.protocol.builder.PacketBytes

import core.Component

import database.OpenHelper
import database.OpenHelperCallback
import database.OpenHelperFactory

import numbers.NumberMixer

import viewmodel.ExtrasType

import java.io.IOException

/**
 * [kind] selects which value [zza] returns and how [toString] renders the instance.
 */
open class ConfigKey(
    @JvmField val kind: Int
) : Component, Preference.SummaryProvider<Preference>, OpenHelperFactory, zzs,
    BitmapPool,
    zzd,
    com.google.android.gms.measurement.internal.m_2 {
    /**
     * Kinds 11 to 25 first read zzfy.a and then ignore it, because no let block uses its receiver.
     * Kind 10, kind 26 and every other kind skip that read. Kinds 16, 18, 19, 21, 22 and 23 pass
     * their result through toInt, so those kinds return an Int, while the other kinds return
     * whatever their getter gives.
     */
    override fun zza(): Any? = when (kind) {
        10 -> (com.google.android.gms.internal.measurement.zzahh.b.a.get() as com.google.android.gms.internal.measurement.zzahi).zzb()
        11 -> com.google.android.gms.measurement.internal.zzfy.a
            .let { (com.google.android.gms.internal.measurement.zzahe.b.a.get() as com.google.android.gms.internal.measurement.zzahf).zzc() }
        12 -> com.google.android.gms.measurement.internal.zzfy.a
            .let { com.google.android.gms.internal.measurement.zzags.b.get().zzp() }
        13 -> com.google.android.gms.measurement.internal.zzfy.a
            .let { com.google.android.gms.internal.measurement.zzags.b.get().zzN() }
        14 -> com.google.android.gms.measurement.internal.zzfy.a
            .let { com.google.android.gms.internal.measurement.zzags.b.get().B() }
        15 -> com.google.android.gms.measurement.internal.zzfy.a
            .let { com.google.android.gms.internal.measurement.zzags.b.get().R() }
        16 -> com.google.android.gms.measurement.internal.zzfy.a
            .let { com.google.android.gms.internal.measurement.zzags.b.get().e().toInt() }
        17 -> com.google.android.gms.measurement.internal.zzfy.a
            .let { com.google.android.gms.internal.measurement.zzaic.b.get().zza() }
        18 -> com.google.android.gms.measurement.internal.zzfy.a
            .let { com.google.android.gms.internal.measurement.zzags.b.get().j().toInt() }
        19 -> com.google.android.gms.measurement.internal.zzfy.a
            .let { com.google.android.gms.internal.measurement.zzags.b.get().m().toInt() }
        20 -> com.google.android.gms.measurement.internal.zzfy.a
            .let { com.google.android.gms.internal.measurement.zzags.b.get().q() }
        21 -> com.google.android.gms.measurement.internal.zzfy.a
            .let { com.google.android.gms.internal.measurement.zzags.b.get().h().toInt() }
        22 -> com.google.android.gms.measurement.internal.zzfy.a
            .let { com.google.android.gms.internal.measurement.zzags.b.get().G().toInt() }
        23 -> com.google.android.gms.measurement.internal.zzfy.a
            .let { (com.google.android.gms.internal.measurement.zzagv.b.a.get() as com.google.android.gms.internal.measurement.zzagw).zza().toInt() }
        24 -> com.google.android.gms.measurement.internal.zzfy.a
            .let { com.google.android.gms.internal.measurement.zzaif.b.get().zzb() }
        25 -> com.google.android.gms.measurement.internal.zzfy.a
            .let { (com.google.android.gms.internal.measurement.zzail.b.a.get() as zzaim).zza() }
        else -> (com.google.android.gms.internal.measurement.zzaiu.b.a.get() as com.google.android.gms.internal.measurement.zzaiv).zza()
    }

    /**
     * Bitmaps are recycled rather than stored, so a and g always allocate a new bitmap.
     */
    override fun put(bm: Bitmap) {
        bm.recycle()
    }

    override fun a(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    fun addFrameHeader(muteCode: Int, payloadSize: Int, ba: ByteArray): Int {
        // The array must hold at least muteCode + payloadSize + 28 bytes. A smaller array is left
        // untouched, and the unchanged payloadSize is returned.
        if (ba.size <= muteCode + payloadSize + 27) {
            return payloadSize
        }

        // The bytes after the first 20 move up by 7. Copying from the top down means no
        // overlapping source byte is overwritten before it has been copied.
        for (i in muteCode + payloadSize - 1 downTo muteCode + 20) {
            ba[i + 7] = ba[i]
        }

        // The first 20 bytes are saved here because the header bytes written from muteCode onward
        // would overwrite them before they move to muteCode + 4.
        val bytes = ByteArray(20)

        var copyPos = muteCode + 19
        var pos19 = 19
        while (copyPos >= muteCode) {
            bytes[pos19] = ba[copyPos]
            copyPos--
            pos19--
        }

        ba[muteCode] = 32
        ba[muteCode + 1] = 68
        // The value written is the framed length, which is the payload plus the 7 inserted bytes.
        PacketBytes.writeValue(muteCode + 2, payloadSize + 7, ba)

        System.arraycopy(bytes, 0, ba, muteCode + 4, 20)

        ba[muteCode + 24] = 1
        ba[muteCode + 25] = (payloadSize - 17).toByte()
        ba[muteCode + 26] = 2

        // Example: muteCode 0, payloadSize 40 and a 100-byte array. The moved tail lands at
        // 27..46, the saved bytes at 4..23, byte 25 becomes 23, and the method returns 47, one
        // past the last moved byte.
        return muteCode + 27 + payloadSize - 20
    }

    companion object {
        /**
         * The field starts as null, and nothing in this class assigns it.
         */
        @JvmField
        var instance: ConfigKey? = null
        @JvmField
        val valueKey0 = ConfigKey(10)
        @JvmField
        val valueKey1 = ConfigKey(11)
        @JvmField
        val valueKey2 = ConfigKey(12)
        @JvmField
        val valueKey3 = ConfigKey(13)
        @JvmField
        val valueKey4 = ConfigKey(14)
        @JvmField
        val valueKey5 = ConfigKey(15)
        @JvmField
        val valueKey6 = ConfigKey(16)
        @JvmField
        val valueKey7 = ConfigKey(17)
        @JvmField
        val valueKey8 = ConfigKey(18)
        @JvmField
        val valueKey9 = ConfigKey(19)
        @JvmField
        val valueKey10 = ConfigKey(20)
        @JvmField
        val valueKey11 = ConfigKey(21)
        @JvmField
        val valueKey12 = ConfigKey(22)
        @JvmField
        val valueKey13 = ConfigKey(23)
        @JvmField
        val valueKey14 = ConfigKey(24)
        @JvmField
        val valueKey15 = ConfigKey(25)
        /**
         * Kind 26 has no branch of its own in zza, so this key takes the else branch.
         */
        @JvmField
        val valueKey16 = ConfigKey(26)

        @JvmStatic
        fun fromLong(value: Long): jp3 {
            return jp3.a(io3(value))
        }

        @JvmStatic
        @Throws(IOException::class)
        fun writeVarint(value: Long, ip: ip3, zigzag: Boolean) {

            var value = value
            var security = longArrayOf(
                2000490107L, 1476547902L, 1834034217L, 268849430L, 1839467528L, 4368198174L, 449620248L,
                1652701270L, 1629190168L
            )
            val mask: Long =
                ((security[0].inv() and security[1] or security[2]) + (security[0] and security[3] or security[4]) -
                        security[5] + security[6]) xor (security[7] % security[8])

            val shift: Int = NumberMixer.mix(1027101999, 1121861623, 2097482120, 23637094) xor 0x47a381c

            // Zigzag maps signed values to small unsigned ones, for example -1 to 1, 1 to 2 and -2
            // to 3, so a small negative number still needs few bytes.
            if (zigzag) { // Zigzag shift.
                value = value shl 1 xor (value shr 63)
            }
            var count = 1
            // Writes 7 bits per byte, setting the high bit while more bytes follow.
            while (true) {
                val s = value and mask
                // The unsigned shift lets a negative value reach zero, which ends the loop. An
                // input of zero writes exactly one byte.
                value = value ushr 7 // Unsigned shift.

                val more = !(value == 0L && count >= 0)
                var b = s.toInt()
                // Only bytes that have more bytes after them carry 0x80, so the final byte is the
                // one written without it.
                if (more) {
                    b = (b or 0x80) shl shift shr shift
                }
                // toByte keeps only the low 8 bits of b before the write.
                ip.a.write(b.toByte().toInt())
                if (!more) {
                    return
                }
                count++
            }
        }

        @JvmStatic
        fun removeFrameHeader(muteCode: Int, payloadSize: Int, ba: ByteArray): Int {
            // The 20 bytes that addFrameHeader placed at muteCode + 4 are moved back to muteCode.
            // A forward copy is used because every read lies ahead of its write.
            for (i in muteCode until muteCode + 20) {
                ba[i] = ba[i + 4]
            }
            // The later bytes are pulled down by 7. The array must reach index muteCode +
            // payloadSize + 5, or the read throws.
            for (i in muteCode + 20 until muteCode + payloadSize - 1) {
                ba[i] = ba[i + 7]
            }

            // The 7 header bytes are subtracted, so a framed length of 47 gives back 40.
            return payloadSize - 7
        }
    }

    override fun g(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    /**
     * The trim level is ignored, because the pool holds nothing that could be released.
     */
    override fun c(level: Int) {}

    /**
     * Each cast throws ClassCastException if c is not a Context or e is not an OpenHelperCallback,
     * while d is allowed to be null.
     */
    override fun create(configuration: a_2): OpenHelper {
        return FrameworkSQLiteOpenHelper(
            configuration.c as Context,
            configuration.d as String?,
            configuration.e as OpenHelperCallback,
            configuration.a,
            configuration.b
        )
    }

    /**
     * The method returns false for every input, including null.
     */
    fun acceptsSequence(sequence: CharSequence?): Boolean {
        return false
    }

    override fun provideSummary(preference: Preference): CharSequence? {
        val listPreference: ListPreference = preference as ListPreference
        // An empty or missing entry returns the not_set string. A preference that is
        // not a ListPreference throws at the cast.
        return if (TextUtils.isEmpty(listPreference.entry)) {
            listPreference.context.getString(R.string.not_set)
        } else listPreference.entry
    }

    override fun toString(): String = when (kind) {
        // Example: a hashCode of 255 renders as CreationExtras.Key@ff<ExtrasType>.
        2 -> "CreationExtras.Key@${hashCode().toString(16)}<${ExtrasType::class.simpleName}>"
        else -> super.toString()
    }

    override fun e() {}
}
