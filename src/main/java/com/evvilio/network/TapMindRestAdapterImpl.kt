/*
 * Sends a bid request to the remote ad service over Retrofit and OkHttp, and normalises every
 * parseable outcome into a Response of AdResponse. The Gson instance and the API service are built
 * lazily on the first bid, and the API service reuses that same Gson for its converter. A non-2xx
 * reply is passed back as an error Response. A readable body is parsed either as a full AdResponse
 * or as a compact object that becomes an ad unit.
 */
package com.evvilio.network

import com.google.gson.Gson
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object TapMindRestAdapterImpl : TapMindRestAdapter {

    private val gson: Gson by lazy { createGson() }

    /**
     * The first access builds the Retrofit client, and that also forces the lazy gson above.
     * Kotlin's default lazy is synchronized, so concurrent first calls build it once.
     */
    private val apiService: TapMindApiService by lazy { createApiService() }

    private fun createGson(): Gson {
        return Gson()
    }

    private fun createApiService(): TapMindApiService {
        val client = OkHttpClient.Builder()

        val retrofit = Retrofit.Builder()
            .baseUrl("https://srv.tmcadptr.com")
            .client(client.build())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

        return retrofit.create(TapMindApiService::class.java)
    }

    override suspend fun bidRequest(request: AdRequest): Response<AdResponse> {
        val apisService = apiService
        val bidRequestV3Response = apisService.bidRequestV3(request)
        // HTTP failures keep the raw response and the error body, and an empty body is substituted
        // when there is none. Network IOExceptions from the call above are not caught here and
        // propagate to the caller.
        if (!bidRequestV3Response.isSuccessful){
            return Response.error(bidRequestV3Response.errorBody()?: "".toResponseBody(), bidRequestV3Response.raw())
        }

        // The body can be read only once, so its text is kept and reused for both the JSON check
        // and Gson decoding.
        val responseBodyString = bidRequestV3Response.body()?.string()
        if (responseBodyString == null){
            return Response.success(AdResponse(success = false, message = "Empty body"))
        }
        return try {
            val element = JsonParser.parseString(responseBodyString)
            // Input such as "[]" or "42" parses as valid JSON but is not an object, so it is
            // rejected here.
            if (!element.isJsonObject) {
                return Response.success(AdResponse(success = false, message = "Invalid JSON"))
            }

            val json = element.asJsonObject
            // A top-level "success" key marks the full AdResponse shape. Any other object goes to
            // the compact parser.
            if (json.has("success")) {
                Response.success(gson.fromJson(responseBodyString, AdResponse::class.java))
            } else {
                val adUnit = parseBidRequestV3CompactObject(json)
                Response.success(AdResponse(success = true, message = "Ad unit found", adUnit = adUnit))
            }
        } catch (t: Exception) {
            // Parse errors come back as HTTP success with success=false. Callers must check both
            // isSuccessful and body.success.
            Response.success(AdResponse(success = false, message = t.message ?: "Parse error"))
        }
    }
}
