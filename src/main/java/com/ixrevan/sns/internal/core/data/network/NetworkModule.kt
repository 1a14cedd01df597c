package com.ixrevan.sns.internal.core.data.network

import com.ixrevan.sns.internal.log.LogHolder
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The SDK's HTTP stack: OkHttp with the access token on every call, Retrofit with Gson, against the
 * backend at [baseUrl].
 */
class NetworkModule(baseUrl: String, debug: () -> Boolean = { false }, tokenProvider: () -> String?) {

    val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(AccessTokenInterceptor(tokenProvider))
        .addInterceptor(DebugLogInterceptor(debug))
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()

    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    fun <T> create(api: Class<T>): T = retrofit.create(api)

    companion object {
        /** The setting that names the backend's base URL. */
        const val BASE_URL_PROPERTY = "sns.api.url"

        /** The backend's base URL from [BASE_URL_PROPERTY]; there is no default address. */
        @JvmStatic
        fun baseUrl(): String {
            val url = System.getProperty(BASE_URL_PROPERTY)
            check(!url.isNullOrBlank()) { "The backend's address is not set ($BASE_URL_PROPERTY)" }
            return url
        }
    }
}

/** Adds `X-Access-Token` to each request. */
class AccessTokenInterceptor(private val tokenProvider: () -> String?) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = tokenProvider()
        val request = if (token == null) chain.request() else chain.request().newBuilder().header(HEADER, token).build()
        return chain.proceed(request)
    }

    companion object {
        const val HEADER = "X-Access-Token"
    }
}

/** In debug launches, logs each call and its answer's status (never the token). */
class DebugLogInterceptor(private val debug: () -> Boolean) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (debug()) {
            LogHolder.logger.d("SNSNetwork", "${request.method} ${request.url.encodedPath} -> ${response.code}")
        }
        return response
    }
}
