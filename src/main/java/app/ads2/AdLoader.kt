/*
 * Declares the suspending operations an ad loader offers: fetching ads, config and URLs with
 * optional timeouts, headers and retry, posting bodies and downloading, plus listener
 * registration.
 */
package app.ads2

import dramerex.e01
import dramerex.fs
import dramerex.mm0

import java.net.MalformedURLException
import java.net.URL

import kotlin.time.Duration

interface AdLoader {

    suspend fun fetchWithTimeout(index: Int, timeoutMillis: Long): Any

    /**
     * The result is typed Any?, so callers must cast it to whatever type they expect.
     */
    suspend fun fetchAdResponse(request: e01, timeout: Duration?): Any?

    suspend fun fetchAd(
        request: e01,
        timeout: Duration? = null,
        headers: Map<*, *>? = null,
        allowRetry: Boolean = false,
    ): Any?

    suspend fun fetchConfig(): Any?

    suspend fun postRequest(url: String, body: Map<*, *>): Any?

    @Throws(MalformedURLException::class)
    suspend fun downloadUrl(url: URL, options: mm0): Any?

    suspend fun fetchUrl(url: URL): Any?

    @Throws(MalformedURLException::class)
    suspend fun fetchUrlWithTimeout(
        url: URL,
        timeout: Duration? = null,
        headers: Map<*, *>? = null,
        allowRetry: Boolean = false,
    ): Any?

    fun addListener(adLoaderListener: fs)

    /**
     * Removal takes a LoadObserver, whereas addListener takes an fs.
     */
    fun removeListener(adLoaderListener: LoadObserver)
}
