/*
 * Gathers several unrelated callbacks and helpers that share one mutable string, label, and read
 * it on every call. The banner ad callbacks only log it, handleRange compares text against it,
 * parseSettingsResponse names it in log messages, zzp uses it as the lookup and cache key, and the
 * crypto helpers pass it as the Mac algorithm name. So label must hold a usable algorithm before
 * hmac, hkdfExpand, deriveKey or labeledExpand run. deriveKey feeds its input to hmac, and
 * labeledExpand feeds its input to hkdfExpand. The two companion functions ignore label and only
 * copy SettingsRequest fields into headers and query parameters.
 */
package app.ads

import android.text.TextUtils
import android.util.Log
import androidx.work.impl.model.x_2
import app.diagnostics.CrashLogger
import logging.AppLog
import app.network.HttpResponse
import app.settings.SettingsRequest
import app.text.TextRangeCallback
import app.text.TextRangeInfo
import app.ads2.e1_2
import com.google.android.gms.internal.clearcut.d_2
import com.google.android.gms.internal.clearcut.zzae
import com.google.android.gms.internal.clearcut.zzy
import com.google.android.gms.internal.firebase_auth_api.zzmj
import com.google.android.gms.internal.firebase_auth_api.zzms
import com.google.android.gms.internal.firebase_auth_api.zzqu
import com.google.android.gms.internal.firebase_auth_api.zzzi
import com.google.android.gms.internal.firebase_auth_api.zzzr
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAd
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdEventCallback
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.firebase.crashlytics.internal.common.y_2
import org.json.JSONObject
import java.security.GeneralSecurityException
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Callback shared by several features, all keyed by [label]: banner ad event logging,
 * exclusion of matching text ranges, Crashlytics settings requests and responses,
 * HMAC/HKDF helpers using [label] as the MAC algorithm, and a Gservices boolean flag read.
 */
class AdEventHandler(@JvmField var label: String?) : BannerAdEventCallback,
	d_2, zzmj, TextRangeCallback, AdLoadCallback<BannerAd> {

	/**
	 * With a null label, handleRange never matches: TextUtils.equals against null is true only for
	 * a null sequence, and subSequence is non-null.
	 */
	constructor() : this(null)

	companion object {
		/** Adds the Crashlytics settings request headers. */
		@JvmStatic
		fun applyHeaders(request: x_2, settingsRequest: SettingsRequest) {
			// Optional fields become headers only when non-null, while the client type, client
			// version and Accept headers are set on every request.
			val googleAppId = settingsRequest.googleAppId as String?
			if (googleAppId != null) {
				request.r("X-CRASHLYTICS-GOOGLE-APP-ID", googleAppId)
			}
			request.r("X-CRASHLYTICS-API-CLIENT-TYPE", "android")
			request.r("X-CRASHLYTICS-API-CLIENT-VERSION", "20.1.0")
			request.r("Accept", "application/json")
			val deviceModel = settingsRequest.deviceModel as String?
			if (deviceModel != null) {
				request.r("X-CRASHLYTICS-DEVICE-MODEL", deviceModel)
			}
			val osBuildVersion = settingsRequest.osBuildVersion as String?
			if (osBuildVersion != null) {
				request.r("X-CRASHLYTICS-OS-BUILD-VERSION", osBuildVersion)
			}
			val osDisplayVersion = settingsRequest.osDisplayVersion as String?
			if (osDisplayVersion != null) {
				request.r("X-CRASHLYTICS-OS-DISPLAY-VERSION", osDisplayVersion)
			}
			// The cast requires installIdProvider to be a y_2, and a null a leaves out the
			// installation header.
			val installationId = (settingsRequest.installIdProvider as y_2).c().a
			if (installationId != null) {
				request.r("X-CRASHLYTICS-INSTALLATION-ID", installationId)
			}
		}

		/** Builds the Crashlytics settings request query parameters. */
		@JvmStatic
		fun buildQueryParams(settingsRequest: SettingsRequest): HashMap<String, String?> {
			val map = HashMap<String, String?>()
			// build_version and display_version are stored even when null, so those keys are
			// always present; instance is added only for a non-null, non-empty value.
			map["build_version"] = settingsRequest.buildVersion as String?
			map["display_version"] = settingsRequest.displayVersion as String?
			map["source"] = settingsRequest.source.toString()
			val instanceId = settingsRequest.instanceId as String?
			if (!TextUtils.isEmpty(instanceId)) {
				map["instance"] = instanceId
			}
			return map
		}
	}

	/** Marks the range as excluded when its text equals [label]. */
	override fun handleRange(sequence: CharSequence, start: Int, end: Int, info: TextRangeInfo): Boolean {
		if (TextUtils.equals(sequence.subSequence(start, end), label)) {
			// Infix and/or are applied left to right, so the code keeps the two low bits, drops
			// the higher ones and sets 4; for example, flags 11 becomes (11 and 3) or 4 = 7.
			info.flags = info.flags and 3 or 4
			return false
		}
		return true
	}

	/** Parses a settings response fetched from [label]; null on a failed status or bad JSON. */
	fun parseSettingsResponse(response: HttpResponse): JSONObject? {
		val url = this.label
		val code = response.code
		val message = "Settings response code was: $code"
		val logger = CrashLogger.instance
		logger.debug(message)
		// Only 200 through 203 count as success, so a 204 or any redirect or error code is logged
		// and yields null.
		if (code != 200 && code != 201 && code != 202 && code != 203) {
			val failure = e1_2.i(code, "Settings request failed; (status: ", ") from ", url)
			// Level 6 is Log.ERROR, so the failure line is written only when the logger allows
			// errors.
			if (logger.isLoggable(6)) {
				Log.e("FirebaseCrashlytics", failure, null)
			}
			return null
		}
		val body = response.body
		try {
			return JSONObject(body)
		} catch (e: Exception) {
			// Both the URL and the raw body are logged before returning null, so a parse failure
			// can be traced to its payload.
			logger.error("Failed to parse settings JSON from $url", e)
			logger.error("Settings response $body", null)
			return null
		}
	}

	override fun getResult(): Any {
		return this
	}

	/**
	 * Each ad callback only logs the event with label, and none of them changes state.
	 */
	override fun onAdFailedToLoad(adError: LoadAdError) {
		AppLog.i("SalatBannerView: MREC failed for %s \n %s", label, adError)
	}

	override fun onAdLoaded(ad: BannerAd) {
		AppLog.i("SalatBannerView: MREC loaded for %s", label)
	}

	override fun onAdClicked() {
		AppLog.i("onAdClicked: %s", label)
	}

	override fun onAdDismissedFullScreenContent() {
		AppLog.i("onAdDismissedFullScreenContent: %s", label)
	}

	override fun onAdFailedToShowFullScreenContent(fullScreenContentError: FullScreenContentError) {
		AppLog.i("onAdFailedToShowFullScreenContent: %s \n %s", label, fullScreenContentError)
	}

	override fun onAdImpression() {
		AppLog.i("onAdImpression: %s", label)
	}

	override fun onAdShowedFullScreenContent() {
		AppLog.i("onAdShowedFullScreenContent: %s", label)
	}

	/** Reads the Gservices boolean flag named [label], using and filling the shared cache. */
	override fun zzp(): Any {
		val key = this.label
		val contentResolver = zzae.g.contentResolver
		// zzy.c runs and zzy.k is read under one lock on zzy, and that version is handed to zzy.d
		// when the result is stored.
		val version = synchronized(zzy::class.java) {
			zzy.c(contentResolver)
			zzy.k
		}
		val cache = zzy.g
		// false is the default passed to zzy.a, and a null return is treated as a cache miss.
		var result: Boolean? = false
		val cached = zzy.a(cache, key, result) as Boolean?
		var booleanValue: Boolean
		if (cached != null) {
			booleanValue = cached
		} else {
			val value = zzy.b(contentResolver, key)
			booleanValue = false
			// A value matching zzy.c stores and returns true, and one matching zzy.d stores and
			// returns false. A null, empty or unmatched value stores null (the miss value) and
			// returns false; the unmatched case also logs a warning.
			if (value != null && value != "") {
				if (zzy.c.matcher(value).matches()) {
					result = true
					booleanValue = true
				} else if (!zzy.d.matcher(value).matches()) {
					Log.w("Gservices", e1_2.p("attempt to read gservices key ", key, " (value \"", value, "\") as boolean"))
					result = cached
				}
			} else {
				result = cached
			}
			zzy.d(version, cache, key, result)
		}
		return booleanValue
	}

	@Throws(GeneralSecurityException::class)
	fun deriveKey(label: String, inputKey: ByteArray?, info: ByteArray?, suiteId: ByteArray?): ByteArray {
		// Here label is the parameter, joined with zzms.o, suiteId and info through zzzi.d, while
		// hmac still takes the algorithm from the label field.
		val derived: ByteArray = hmac(zzzi.d(zzms.o, suiteId, label.toByteArray(zzqu.a), info), inputKey)
		return derived
	}

	/** HKDF expand step with [label] as the MAC algorithm. */
	@Throws(GeneralSecurityException::class)
	fun hkdfExpand(key: ByteArray?, length: Int, info: ByteArray?): ByteArray {
		val engine = zzzr.c
		val algorithm = this.label
		val mac = engine.a.zza_4(algorithm) as Mac
		// The one-byte counter caps output at 255 blocks, so with a 32-byte MAC the limit is 8160
		// bytes.
		if (length > mac.macLength * 255) {
			throw GeneralSecurityException("size too large")
		}
		val okm = ByteArray(length)
		mac.init(SecretKeySpec(key, algorithm))
		var prev = ByteArray(0)
		var n = 1
		var offset = 0
		while (true) {
			// Block n is the MAC of the previous block, info and the counter byte n, and the first
			// block starts from an empty array.
			mac.update(prev)
			mac.update(info)
			mac.update(n.toByte())
			prev = mac.doFinal()
			// With a 32-byte MAC and length 40, block 1 is copied whole (offset becomes 32), block
			// 2 reaches 64 >= 40 and only 8 of its bytes are copied after the loop. Length 0 still
			// computes one block and returns an empty array.
			if (prev.size + offset >= length) {
				break
			}
			System.arraycopy(prev, 0, okm, offset, prev.size)
			offset += prev.size
			n++
		}
		System.arraycopy(prev, 0, okm, offset, length - offset)
		return okm
	}

	/** MAC of [input] with [label] as the algorithm; an empty or missing key becomes a zero key. */
	@Throws(GeneralSecurityException::class)
	fun hmac(input: ByteArray?, key: ByteArray?): ByteArray {
		val engine = zzzr.c
		val algorithm = this.label
		val mac = engine.a.zza_4(algorithm) as Mac
		if (key != null && key.size != 0) {
			mac.init(SecretKeySpec(key, algorithm))
		} else {
			mac.init(SecretKeySpec(ByteArray(mac.macLength), algorithm))
		}
		return mac.doFinal(input)
	}

	@Throws(GeneralSecurityException::class)
	fun labeledExpand
	(
		inputKey: ByteArray?,
		info: ByteArray?,
		label: String,
		suiteId: ByteArray?,
		outLength: Int
	): ByteArray {
		// outLength enters the info through zzms.b(2, outLength), ahead of zzms.o, suiteId, the
		// label parameter's bytes and info; hkdfExpand then uses the label field as the algorithm.
		val labeledInfo: ByteArray = zzzi.d(
			zzms.b(2, outLength),
			zzms.o,
			suiteId,
			label.toByteArray(zzqu.a),
			info
		)
		return hkdfExpand(inputKey, outLength, labeledInfo)
	}

	@Throws(GeneralSecurityException::class)
	fun getKdfId(): ByteArray {
		// Matching is exact and case-sensitive, so a null or any other label throws.
		when (label) {
			"HmacSha256" -> return zzms.f
			"HmacSha384" -> return zzms.g
			"HmacSha512" -> return zzms.h
			else -> throw GeneralSecurityException("Could not determine HPKE KDF ID")
		}
	}
}
