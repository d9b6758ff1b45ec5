/*
 * Holds two process-wide Retrofit instances, each built only on first access through its getter,
 * with BASE_URL and a Gson converter; later reads reuse the cached instance.
 */
package com.evvilio.network

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiClient {
    companion object {
        const val BASE_URL = "https://srv.api.example"
        const val BASE_URL_DEV_TESTING = "https://srv-core-dev.api.example/"

        /**
         * Kotlin's lazy is synchronized by default, so concurrent first reads build only one
         * Retrofit.
         */
        private val retrofitLazy: Lazy<Retrofit> = lazy { buildRetrofit() }
        private val retrofitImpressionV3Lazy: Lazy<Retrofit> = lazy { buildRetrofitImpressionV3() }

        private fun buildRetrofit(): Retrofit = Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        private fun buildRetrofitImpressionV3(): Retrofit = Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        val retrofit: Retrofit
            get() = retrofitLazy.value

        val retrofitImpressionV3: Retrofit
            get() = retrofitImpressionV3Lazy.value
    }
}
