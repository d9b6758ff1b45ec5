/*
 * Wraps an integer kind in one object that serves several unrelated callback interfaces, and uses
 * that kind to choose what toString and zza return. The companion holds shared preset instances
 * for kinds 10 to 26 and a helper that places a banner view in a container and starts its load.
 * Codec adapter creation builds a MediaCodec by name, configures it, starts it and wraps it, and
 * releases it if any step throws. The two data-source methods cast their argument to an
 * AssetFileDescriptor and pass its descriptor, offset and length to a media extractor or metadata
 * retriever.
 */
package media.platform

import dramerex.wu0
import android.app.Application
import android.content.res.AssetFileDescriptor
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Trace
import android.view.ViewGroup
import app.ads2.StringResolver
import codec.CodecAdapter
import codec.CodecAdapterFactory
import codec.CodecConfiguration
import com.google.android.gms.internal.base.zal
import com.google.android.gms.internal.measurement.zzags
import com.google.android.gms.internal.measurement.zzahn
import com.google.android.gms.internal.measurement.zzaho
import com.google.android.gms.internal.measurement.zzaht
import com.google.android.gms.internal.measurement.zzahu
import com.google.android.gms.internal.measurement.zzaic
import com.google.android.gms.internal.measurement.zzaif
import com.google.android.gms.internal.measurement.zzair
import com.google.android.gms.internal.measurement.zzais
import com.google.android.gms.measurement.internal.zzfy
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.libraries.ads.mobile.sdk.banner.AdSize
import com.google.android.libraries.ads.mobile.sdk.banner.AdView
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdRequest
import com.elvalio.itelmobiledialer.util.MediaCodecWrapper
import java.io.IOException
import logging.AppLog
import lookup.NumberLookup

open class TaggedValue(
    val kind: Int
) :
    NumberLookup,
    StringResolver,
    zal, com.bumptech.glide.load.resource.bitmap.g0_2,
    com.google.android.gms.measurement.internal.d_2,
    com.google.android.gms.measurement.internal.m_2,
    CodecAdapterFactory, OnFailureListener {
    /**
     * The check is on the runtime type, not on kind: it is true only for instances of
     * SpecialTaggedValue or its subclasses.
     */
    fun isRewarded(): Boolean
    {
        return this is SpecialTaggedValue
    }

    override fun forNumber(index: Int): Any
    {
        // Only index 0 maps to TAG_UNKNOWN; every other index, negatives included, yields
        // UNRECOGNIZED.
        return when (index)
        {
            0 -> wu0.TAG_UNKNOWN

            else -> wu0.UNRECOGNIZED
        }
    }

    companion object
    {
        // These are shared presets, one for each kind from 10 to 26. In zza, kinds 11 to 25 each
        // select their own branch, while 10 and 26 fall through to the default branch.
        val CASE_10 = TaggedValue(10)
        val CASE_11 = TaggedValue(11)
        val CASE_12 = TaggedValue(12)
        val CASE_13 = TaggedValue(13)
        val CASE_14 = TaggedValue(14)
        val CASE_15 = TaggedValue(15)
        val CASE_16 = TaggedValue(16)
        val CASE_17 = TaggedValue(17)
        val CASE_18 = TaggedValue(18)
        val CASE_19 = TaggedValue(19)
        val CASE_20 = TaggedValue(20)
        val CASE_21 = TaggedValue(21)
        val CASE_22 = TaggedValue(22)
        val CASE_23 = TaggedValue(23)
        val CASE_24 = TaggedValue(24)
        val CASE_25 = TaggedValue(25)
        val CASE_26 = TaggedValue(26)

        // The view is resized first, then made the only child of the container, and only after
        // that is the request sent. The listener receives the container, the value 1 and the same
        // unit id.
        @JvmStatic
        fun loadBanner(view: AdView, adViewContainer: ViewGroup, adUnitId: String, adSize: AdSize)
        {
            AppLog.debug("loadBanner: %s", adUnitId)
            view.resize(adSize)
            // Clearing the container leaves the ad view as its only child. If the view already
            // sits in this container, this also detaches it, so addView does not fail on a view
            // that still has a parent.
            adViewContainer.removeAllViews()
            adViewContainer.addView(view)
            view.loadAd(
                BannerAdRequest.Builder(adUnitId, adSize).build(),
                androidx.work.impl.model.l_2(adViewContainer, 1, adUnitId)
            )
        }
    }

    /**
     * Extends the given path with a line to x = f on the y = 0 axis.
     */
    fun setVolume(f: Float, f2: Float, f3: Float, input_exception: PathBuilder)
    {
        input_exception.lineTo(f, 0.0f)
    }

    override fun toString(): String {
        // Kind 3 gives a label built from the hash in hex. For example, a hash of 255 gives
        // "CreationExtras.Key@ff<Application>". All other kinds use the default Object string.
        return when (kind) {
            3 -> "CreationExtras.Key@" + this.hashCode().toString(16) + '<' + Application::class.simpleName + '>'
            else -> super.toString()
        }
    }

    /**
     * The argument must be an AssetFileDescriptor, or the cast throws ClassCastException. Passing
     * the offset and length limits the extractor to the asset's slice of the underlying file
     * rather than the whole file.
     */
    override fun e(extractor: MediaExtractor, o: kotlin.Any?) {
        (o as AssetFileDescriptor).let {
            extractor.setDataSource(
                it.fileDescriptor,
                it.startOffset,
                it.length
            )
        }
    }

    /**
     * Follows the same contract as e, but feeds a metadata retriever.
     */
    override fun g(retriever: MediaMetadataRetriever, o: kotlin.Any?) {
        (o as AssetFileDescriptor).let {
            retriever.setDataSource(
                it.fileDescriptor,
                it.startOffset,
                it.length
            )
        }
    }

    /**
     * Returns null for every input, so callers never get a resolved string from this class.
     */
    override fun resolve(mediaType: String?, value: String?): String? {
        return null
    }

    override fun createAdapter(codecInfo: CodecConfiguration): CodecAdapter {
        // The codec is declared outside try so the catch blocks can release it. It stays null if
        // createCodec itself threw.
        var codec: MediaCodec? = null
        try {
            codec = createCodec(codecInfo)
            Trace.beginSection("configureCodec")
            codec.configure(codecInfo.mediaFormat, codecInfo.surface, codecInfo.crypto, 0)
            Trace.endSection()
            Trace.beginSection("startCodec")
            codec.start()
            Trace.endSection()
            // The wrapper receives the configured and started codec and is responsible for it from
            // here on.
            return MediaCodecWrapper(codec)
        } catch (e: IOException) {
            // Releasing before rethrowing frees the native codec while the caller still sees the
            // original exception.
            codec?.release()
            throw e
        } catch (e: RuntimeException) {
            codec?.release()
            throw e
        }
    }

    /**
     * Logs a fixed message with an empty argument array; nothing else is done with the failure.
     */
    override fun onFailure(exception: Exception) {
        AppLog.error("SMS Receiver starting failed", *arrayOfNulls<Any>(0))
    }


    /**
     * Each branch reads zzfy.a and then reads a value from the provider that kind selects. Some
     * results are converted with toInt: for example, kind 12 returns A() as an Int. Any kind not
     * listed, such as 10 or 26, uses the zzaht provider.
     */
    override fun zza(): Any {
        return when (kind) {
            11 -> { zzfy.a; zzags.b.get().zze() }
            12 -> { zzfy.a; zzags.b.get().A().toInt() }
            13 -> { zzfy.a; zzags.b.get().u() }
            14 -> { zzfy.a; zzags.b.get().Y().toInt() }
            15 -> { zzfy.a; zzags.b.get().k() }
            16 -> { zzfy.a; zzags.b.get().D() }
            17 -> { zzfy.a; zzags.b.get().a().toInt() }
            18 -> { zzfy.a; zzaic.b.get().zze() }
            19 -> { zzfy.a; zzags.b.get().zzd().toInt() }
            20 -> { zzfy.a; zzags.b.get().W() }
            21 -> { zzfy.a; zzags.b.get().Q().toInt() }
            22 -> { zzfy.a; zzags.b.get().t() }
            23 -> { zzfy.a; (zzahn.b.a.get() as zzaho).zzd() }
            24 -> { zzfy.a; (zzair.b.a.get() as zzais).zzb() }
            25 -> { zzfy.a; zzaif.b.get().zzd() }
            else -> (zzaht.b.a.get() as zzahu).zza()
        }
    }

    /**
     * Creates the codec by the exact name given in the configuration. The trace section is
     * labelled with that name and is ended in also, which runs only once creation succeeds.
     */
    fun createCodec(info: CodecConfiguration): MediaCodec {
        var codecName = info.codecInfo.name
        Trace.beginSection("createCodec:$codecName")
        return MediaCodec.createByCodecName(codecName).also {
            Trace.endSection()
        }
    }

}
