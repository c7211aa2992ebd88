/*
 * Builds a Retrofit for the backend base URL with a Gson converter. An OkHttp client carrying the
 * given interceptor is installed only when analytics is enabled and the interceptor is non-null.
 */
package com.lornemex.campus.lite.api

import com.lornemex.campus.lite.data.Analytics
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class BackendRetrofitFactory(private val client: Interceptor?) {

    private fun buildRetrofitBuilder(): Retrofit.Builder {

        return Retrofit.Builder().apply {
            // The system property campus.api.baseUrl points the app at another server (stubs/server).
            baseUrl(System.getProperty("campus.api.baseUrl") ?: "https://backend.example")
            addConverterFactory(GsonConverterFactory.create())
            // Callbacks on the main thread, as Retrofit does on Android (a desktop JVM is not detected as one).
            callbackExecutor { android.os.Handler(android.os.Looper.getMainLooper()).post(it) }

            // If either condition fails, Retrofit uses its default client and the interceptor is
            // skipped for every request.
            if (Analytics.instance.isEnabled && client != null) {
                val httpClient = OkHttpClient.Builder().apply {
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
