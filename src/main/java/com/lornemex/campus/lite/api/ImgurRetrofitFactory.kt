/*
 * Builds a Moshi-backed Retrofit for the Imgur API, and each getRetrofit call makes a new
 * instance. The custom OkHttp client, with its timeouts, header logging and the given interceptor,
 * is installed only when analytics is enabled and an interceptor was passed. Otherwise Retrofit
 * uses its own default client.
 */
package com.lornemex.campus.lite.api

import com.lornemex.campus.lite.data.Analytics
import com.squareup.moshi.Moshi
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

class ImgurRetrofitFactory(private val client: Interceptor?) {

    private fun buildRetrofitBuilder(): Retrofit.Builder {

        return Retrofit.Builder().apply {
            // The system property campus.api.baseUrl points the app at another server (stubs/server).
            baseUrl(System.getProperty("campus.api.baseUrl") ?: "https://api.imgur.com")
            addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            // Callbacks on the main thread, as Retrofit does on Android (a desktop JVM is not detected as one).
            callbackExecutor { android.os.Handler(android.os.Looper.getMainLooper()).post(it) }

            if (Analytics.instance.isEnabled && client != null) {
                val httpClient = OkHttpClient.Builder().apply {
                    connectTimeout(60, TimeUnit.SECONDS)
                    readTimeout(120, TimeUnit.SECONDS)
                    writeTimeout(60, TimeUnit.SECONDS)

                    val logging = HttpLoggingInterceptor().apply {
                        level = HttpLoggingInterceptor.Level.HEADERS
                        // Keep the upload credentials out of the log
                        redactHeader("Authorization")
                    }

                    // Application interceptors run in the order they are added. The logger
                    // therefore sees the request before the given interceptor changes it, and any
                    // headers that interceptor adds never appear in the log.
                    addInterceptor(logging)
                    addInterceptor(client)
                }
                client(httpClient.build())
            }
        }
    }

    fun getRetrofit(): Retrofit {
        return buildRetrofitBuilder().build()
    }

}
