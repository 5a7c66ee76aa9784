/*
 * Builds one Retrofit instance the first time the object is used. It takes its base URL from app
 * resources and uses an OkHttp client with three interceptors, plus scalar and Gson converters.
 * Services are made from it through create. The logging interceptor times each call and prints
 * URLs and headers. The other two rebuild the request and pass it on.
 */
package com.solrara.simixiangceweishi.network

import com.google.gson.GsonBuilder
import com.solrara.simixiangceweishi.PhotoAlbumApp
import com.solrara.simixiangceweishi.R
import com.solrara.simixiangceweishi.utils.logV
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object ServiceCreator {

    // 支付服务地址，见设置 pay_base_url
    private val BASE_URL = PhotoAlbumApp.context.getString(R.string.pay_base_url)
    /**
     * Interceptors run in the order added, so logging sees the request before the header and
     * parameter interceptors handle it.
     */
    private val httpClient = OkHttpClient.Builder()
        .addInterceptor(LoggingInterceptor())
        .addInterceptor(HeaderInterceptor())
        .addInterceptor(BasicParamsInterceptor())
        .build()

    /**
     * Retrofit tries converters in order, so String results such as payToJoinVip come back as raw
     * text. Other types, such as PayResult, fall through to Gson with GsonTypeAdapterFactory.
     */
    private val builder = Retrofit.Builder()
        .baseUrl(BASE_URL)
        .client(httpClient)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(
            GsonConverterFactory.create(
                GsonBuilder()
                    .registerTypeAdapterFactory(GsonTypeAdapterFactory())
                    .create()
            )
        )
    private val retrofit = builder.build()

    /**
     * Each call returns a proxy from the one shared Retrofit, so every service shares the same
     * client and base URL.
     */
    fun <T> create(serviceClass: Class<T>): T {
        return retrofit.create(serviceClass)
    }

    class LoggingInterceptor : Interceptor {
        companion object {
            const val TAG="LoggingInterceptor"
        }
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val t1 = System.nanoTime()
            logV(TAG, "Sending request: ${request.url()} \n ${request.headers()}")
            val response = chain.proceed(request)
            val t2 = System.nanoTime()
            // Dividing the nanosecond gap by 1e6 gives milliseconds. For example, 2500000 ns logs
            // as 2.5 ms.
            logV(TAG, "Received response for  ${response.request().url()} in ${(t2-t1)/1e6} ms\n${response.headers()}")
            return response
        }
    }

    /**
    请求头拦截器
     */
    class HeaderInterceptor : Interceptor{
        override fun intercept(chain: Interceptor.Chain): Response {
            val originalRequest = chain.request()
            val builder  = originalRequest.newBuilder()
            val authorizedRequest = builder.build()
            return chain.proceed(authorizedRequest)
        }

    }

    /**
    公共参数拦截器
     */
    class BasicParamsInterceptor : Interceptor{
        override fun intercept(chain: Interceptor.Chain): Response {
            var request : Request = chain.request()
            val builder  = request.url().newBuilder()
            val authorizedUrlBuilder = builder.build()
            val newRequestBuilder  = request.newBuilder()
                .url(authorizedUrlBuilder)
                .method(request.method(), request.body())
            return chain.proceed(newRequestBuilder.build())
        }
    }
}
