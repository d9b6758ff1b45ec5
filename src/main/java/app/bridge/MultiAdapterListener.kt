package app.bridge

import android.content.res.AssetManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.util.Log
import android.widget.TextView
import androidx.room.z
import dao.SmsLogDao
import app.core.CallLogDao
import app.crypto.KeyMaterial
import entity.CallLog
import entity.SmsLog
import repository.Repositories
import app.http.UrlModelLoader
import app.loader.AssetFetcherFactory
import app.loader.AssetUriLoader
import app.loader.RateLimiter
import app.loader.ModelLoader
import app.loader.ModelLoaderFactory
import app.loader.ModelLoaderRegistry
import logging.AppLog
import app.mediation.NativeAdMapper
import phonebook.RecordConfig
import app.state.StateHolder
import app.support.Callback
import com.bumptech.glide.load.data.DataFetcher
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
import com.facebook.ads.MediaView
import com.facebook.ads.MediaViewListener
import com.google.ads.mediation.pangle.PangleMediationAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.internal.BaseGmsClient
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.common.internal.service.zak
import com.google.android.gms.common.internal.service.zat
import com.google.android.gms.common.internal.service.zau
import com.google.android.gms.internal.base.zaa
import com.google.android.gms.internal.base.zac
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoaderCallback
import com.google.crypto.tink.internal.p0_2
import com.elvalio.itelmobiledialer.database.DialerDatabase
import com.elvalio.itelmobiledialer.dialer.ITelMobileDialerGUI
import com.tapmind.mediation.admob.AdmobNativeCustomEventLoader
import com.evvilio.adapter.listener.TapMindAdapterError
import com.evvilio.ads.native_.TapMindNativeAd
import com.evvilio.ads.native_.TapMindNativeAdAdapterListener
import com.evvilio.ads.reward.TapMindReward
import com.vungle.ads.nativead.NativeVideoListener
import media.platform.OffsetPoint
import media.platform.FixedPoint
import media.platform.Point
import media.platform.PointSource
import media.platform.PointTransform
import mediation.facebook.NativeVideoAdHolder
import mediation.pangle.NativeAdHolder
import mediation.pangle.RewardedAdHolder
import org.chromium.net.apihelpers.b_2
import vungle.adapter.VideoAdHolder
import java.io.InputStream
import java.nio.channels.FileChannel
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList

// One listener for many roles; [kind] tells which object [target] holds.
class MultiAdapterListener(val target: Any?, val kind: Int) :
    MediaViewListener,
    Callback,
    TapMindNativeAdAdapterListener,
    RewardItem,
    PAGInterstitialAdInteractionListener,
    PAGRewardedAdInteractionListener,
    NativeAdLoaderCallback,
    ModelLoaderFactory,
    AssetFetcherFactory,
    b_2,
    NativeVideoListener,
    RemoteCall<Api.AnyClient, Void>,
    PointTransform
{
    // Kind 8 holds the call log DAO, and any other kind the sms_log DAO.
    constructor(dialerDatabase: DialerDatabase, kind: Int) : this(when(kind) {
        // Methods that cast target to CallLogDao (deleteLogs, insertLog) work only on an instance
        // built here with kind 8. Methods that cast it to SmsLogDao (deleteSmsLogs, insertSmsLog)
        // need any other kind. A mismatch fails with ClassCastException at call time, not at
        // construction.
        8 -> CallLogDao(dialerDatabase)
        else -> SmsLogDao(dialerDatabase)
    }, kind)

    // The kind alone picks the target: 6 gives an empty CopyOnWriteArrayList, 23 a RateLimiter
    // built with 500, 25 a nested kind-23 listener (so its target is that RateLimiter), and every
    // other kind a new StateHolder.
    constructor(kind: Int) : this(when (kind) {
        6 -> CopyOnWriteArrayList<Any>()
        23 -> RateLimiter(500)
        // A kind-25 instance holds a MultiAdapterListener as target, which is what the non-22
        // branch of build() casts to before creating a UrlModelLoader.
        25 -> MultiAdapterListener(23)
        else -> StateHolder()
    }, kind)

    // The view is wrapped in a TextViewHelper and given kind 0.
    constructor(view: TextView) : this(TextViewHelper(view), 0)

    // The stream is wrapped with UTF-8 decoding under kind 14; recycleBuffer later casts target
    // back to this same wrapper type.
    constructor(inputStream: InputStream) : this(
        kotlinx.serialization.json.internal.k_2(inputStream, Charsets.UTF_8), 14)

    companion object {
        // Collects one label per transport present, in a fixed order, so a Wi-Fi link routed
        // through a VPN yields ["wifi", "vpn"]. A null argument or a network without the internet
        // capability yields ["none"].
        fun getTransportLabels(caps: NetworkCapabilities?): ArrayList<String> {
            val t = ArrayList<String>()
            // Testing the internet capability first means a Wi-Fi network that offers no internet
            // is reported as "none" rather than "wifi".
            if (caps == null || !caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                t.add("none")
                return t
            }
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)) t.add("wifi")
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) t.add("ethernet")
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) t.add("vpn")
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) t.add("mobile")
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) t.add("bluetooth")
            // The satellite transport is only queried on SDK 35 and later; the version test runs
            // first, so older platforms never evaluate the constant.
            if (Build.VERSION.SDK_INT >= 35 && caps.hasTransport(
                    NetworkCapabilities.TRANSPORT_SATELLITE)) t.add("satellite")
            // Covers networks that have internet but none of the transports checked above,
            // labelling them "other".
            if (t.isEmpty() && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) t.add("other")
            if (t.isEmpty()) t.add("none")
            return t
        }

        // Builds a kind-24 listener whose target is the KeyMaterial produced from the given code.
        fun fromCode(code: Int): MultiAdapterListener = MultiAdapterListener(
            KeyMaterial.of(p0_2.a(code)), 24
        )
    }

    // getStatSize returns -1 when the descriptor is not a regular file. In that case the
    // descriptor is closed before throwing so it does not stay open. Otherwise the channel comes
    // from an AutoCloseInputStream, so closing the returned channel also closes the descriptor;
    // the caller then owns it.
    override fun a(): FileChannel {
        val pfd = target as ParcelFileDescriptor
        val s: Long = pfd.getStatSize()
        if (s == -1L) {
            pfd.close()
            throw IllegalArgumentException("Not a file: $pfd")
        }
        return ParcelFileDescriptor.AutoCloseInputStream(pfd).channel
    }

    // A FixedPoint comes back unchanged. Any other point is wrapped with the negated value of the
    // PointSource target; a source value of 3 gives OffsetPoint(-3, point).
    override fun negate(point: Point): Point {
        if (point is FixedPoint) {
            return point
        }
        return OffsetPoint(-(target as PointSource).value(), point)
    }

    // Appends the IN list to the DELETE and passes ids alongside the SQL as its arguments. It
    // returns whatever Int Repositories.delete reports. The target must be the call log DAO.
    fun deleteLogs(ids: ArrayList<*>): Int {
        val d = target as CallLogDao
        val builder = StringBuilder()
        builder.append("DELETE FROM log WHERE _id IN (")
        androidx.room.util.a_2.a(ids.size, builder)
        val sql = builder.append(")").toString()
        return Repositories.delete(d.db, sql, ids)
    }

    // A null list is sent to the delete call as an empty list.
    fun deleteSmsLogs(numbers: List<*>?) {
        val d = target as SmsLogDao
        val builder = StringBuilder()
        builder.append("DELETE FROM sms_log WHERE number IN (")
        androidx.room.util.a_2.a(numbers?.size ?: 1, builder)
        val sql = builder.append(")").toString()
        Repositories.delete(d.roomDatabase, sql, numbers.orEmpty())
    }

    // Each call creates a new Glide fetcher for the given asset path.
    override fun buildFetcher(manager: AssetManager, path: String): DataFetcher<*> =
        com.bumptech.glide.load.data.j_2(manager, path, 1)

    // With kind 22 the target must be an AssetManager, and this listener is handed to
    // AssetUriLoader as its AssetFetcherFactory, so buildFetcher above supplies its fetchers.
    override fun build(registry: ModelLoaderRegistry): ModelLoader =
        when (kind) {
            22 -> AssetUriLoader(0, target as AssetManager, this)
            else -> UrlModelLoader(target as MultiAdapterListener)
        }


    // Exposes a TapMindReward target as a RewardItem; the amount is passed through and the type is
    // the reward's label.
    override fun getAmount(): Int = (target as TapMindReward).amount

    override fun getType(): String = (target as TapMindReward).label

    // Maps RecordConfig onto a new CallLog: name to number, type converted to Int, timestamp to
    // date, offset to duration and retryInterval to minInSec. It then inserts the row through the
    // call log DAO's database.
    fun insertLog(log: RecordConfig) {
        val entity = CallLog()
        entity.number = "" // dummy assignment
        entity.number = log.name
        entity.type = log.type.toInt()
        entity.date = log.timestamp
        entity.duration = log.offset
        entity.minInSec = log.retryInterval
        val d = target as CallLogDao
        // The lambda receives the connection and performs the insert with a new EntityInserter;
        // its result is cast to Long.
        androidx.room.util.a_2.o(d.db as z, false, true, { c: Any? -> app.core.EntityInserter(0).insertAndReturnId(c as db.Connection, entity) }) as Long
    }

    // A fresh entity is built and only number, content, type and date are copied into it. Any
    // other field of the given SmsLog keeps the default of a new SmsLog.
    fun insertSmsLog(smsLog: SmsLog) {
        val entity = SmsLog()
        entity.number = smsLog.number
        entity.content = smsLog.content
        entity.type = smsLog.type
        entity.date = smsLog.date
        val d = target as SmsLogDao
        d.insert(entity)
    }


    // Hands the wrapper buffer's backing array to a shared pool. The size check and the update of
    // the running total sit inside one synchronized block, so concurrent callers cannot both pass
    // the check on a stale total.
    fun recycleBuffer() {
        val buffer = target as kotlinx.serialization.json.internal.k_2
        val pool = kotlinx.serialization.json.internal.f_2.c
        val bArr = buffer.c.array()
        synchronized(pool) {
            val total = pool.b
            // The array is added only while its size plus the total stays below the pool limit.
            // The total then grows by half the size: with a total of 0 and an array of 16, the
            // total becomes 8.
            if (bArr.size + total < kotlinx.serialization.json.internal.e_2.a) {
                pool.b = total + (bArr.size / 2)
                pool.a.addLast(bArr)
            }
        }
    }

    // Kind 18 means the target is a NativeAdHolder, and every other kind a RewardedAdHolder. The
    // callback is nullable, so events arriving before it is set are dropped.
    override fun onAdClicked() {
        when (kind) {
            18 -> (target as NativeAdHolder).adCallback?.reportAdClicked()
            else -> (target as RewardedAdHolder).adCallback?.reportAdClicked()
        }
    }

    override fun onAdDismissed() {
        when (kind) {
            18 -> (target as NativeAdHolder).adCallback?.onAdClosed()
            else -> (target as RewardedAdHolder).adCallback?.onAdClosed()
        }
    }

    // A load failure is only logged; no holder or callback is notified.
    override fun onAdFailedToLoad(adError: LoadAdError) {
        AppLog.instance.warn("Native Ad failed to load: %s" , adError.message)
    }

    // Reports opened first and then an impression, for both holder types.
    override fun onAdShowed() {
        when (kind) {
            18 -> {
                val ad = target as NativeAdHolder
                ad.adCallback?.onAdOpened()
                ad.adCallback?.reportAdImpression()
                return
            }

            else -> {
                val ad = target as RewardedAdHolder
                ad.adCallback?.onAdOpened()
                ad.adCallback?.reportAdImpression()
                return
            }
        }
    }

    // Completion is forwarded to the native callback; the other fullscreen MediaView events are
    // ignored.
    override fun onComplete(mediaView: MediaView?) { (target as NativeVideoAdHolder).nativeCallback?.onVideoComplete() }
    override fun onEnterFullscreen(mediaView: MediaView?) {}
    override fun onExitFullscreen(mediaView: MediaView?) {}
    override fun onFullscreenBackground(mediaView: MediaView?) {}
    override fun onFullscreenForeground(mediaView: MediaView?) {}
    override fun onNativeAdClicked() { (target as AdmobNativeCustomEventLoader).callback?.reportAdClicked() }

    // Impression is reported before opened here, the reverse of the order in onAdShowed.
    override fun onNativeAdDisplayed(bundle: Bundle) {
        (target as AdmobNativeCustomEventLoader).callback?.reportAdImpression()
        (target as AdmobNativeCustomEventLoader).callback?.onAdOpened()
    }

    // The TapMind error code and message are carried over unchanged, under a fixed domain string.
    override fun onNativeAdLoadFailed(tapMindAdapterError: TapMindAdapterError) {
        (target as AdmobNativeCustomEventLoader).loadCallback.onFailure(AdError(tapMindAdapterError.errorCode,
            tapMindAdapterError.message, "AdmobNativeCustomEventLoader"))
    }

    // On success, onSuccess returns the event callback, which is stored on the loader and then
    // given to the mapper so mapper-side events reach the same callback. The assignment has to
    // happen first or the mapper would receive the old value. Any exception in this step reports
    // 500, and a null ad reports 404.
    override fun onNativeAdLoaded(tapMindNativeAd: TapMindNativeAd?, bundle: Bundle) {
        val loader = target as AdmobNativeCustomEventLoader
        if (tapMindNativeAd != null) {
            try {
                val nativeAdMapper = NativeAdMapper(tapMindNativeAd)
                loader.callback = loader.loadCallback.onSuccess(nativeAdMapper)
                nativeAdMapper.callback = loader.callback
            } catch (e: Exception) {
                loader.loadCallback.onFailure(AdError(500,
                    "Failed to create ad mapper: ${e.message}", "AdmobNativeCustomEventLoader"))
            }
        } else {
            loader.loadCallback.onFailure(AdError(404, "Native ad is null",
                "AdmobNativeCustomEventLoader"))
        }
    }

    override fun onPause(mediaView: MediaView?) {}
    override fun onPlay(mediaView: MediaView?) {}
    // Reward events are forwarded to the rewarded holder's callback when it is set.
    override fun onUserEarnedReward(item: PAGRewardItem) { (target as RewardedAdHolder).adCallback?.onUserEarnedReward() }

    // A reward failure is built into an error and logged only; no callback is told.
    override fun onUserEarnedRewardFail(code: Int, message: String) {
        val error = com.bumptech.glide.h_2.k(code, "Failed to reward user: $message")
        Log.d(PangleMediationAdapter.TAG, error.toString())
    }

    // Each video event is forwarded to the matching method on the holder's callback, which is used
    // without a null check.
    override fun onVideoEnd() { (target as VideoAdHolder).callback.onVideoComplete() }
    override fun onVideoMute() { (target as VideoAdHolder).callback.onVideoMute() }
    override fun onVideoPause() { (target as VideoAdHolder).callback.onVideoPause() }
    override fun onVideoPlay() { (target as VideoAdHolder).callback.onVideoPlay() }
    override fun onVideoUnmute() { (target as VideoAdHolder).callback.onVideoUnmute() }
    override fun onVolumeChange(mediaView: MediaView?, float: Float) {}

    // Writes the TelemetryData target into a parcel obtained from the service and sends it as
    // transaction 1 with flag 1, the Binder one-way flag, so no reply parcel is used. The parcel
    // is recycled in finally even if transact throws. The task result is set only after a
    // successful send; an exception propagates instead.
    override fun accept(client: Api.AnyClient, task: TaskCompletionSource<Void>) {
        val gmsClient: BaseGmsClient<*> = client as zau
        val api: Api<*> = zat.l
        val service: zaa = gmsClient.service as zak
        val telemetryData = target as TelemetryData
        val parcel = service.v0()
        zac.b(parcel, telemetryData)
        try {
            service.a.transact(1, parcel, null, 1)
        } finally {
            parcel.recycle()
        }
        task.setResult(null)
    }

    // Same handling as the no-argument onNativeAdClicked; the bundle is ignored.
    override fun onNativeAdClicked(bundle: Bundle?) { (target as AdmobNativeCustomEventLoader).callback?.reportAdClicked() }

    // After logging, the work is posted to the UI thread of the ITelMobileDialerGUI target,
    // carrying this listener and the loaded ad.
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        AppLog.instance.debug("Native Ad Loaded Successfully.")
        (target as ITelMobileDialerGUI).runOnUiThread(
            com.ironsource.environment.thread.c_2(27, this, nativeAd))
    }
}
