/*
 * Stand-in for VasSonic (com.tencent.sonic:sdk)'s SonicSessionConfig. supportLocalServer: the
 * session fetches the page itself and serves it to the WebView; otherwise the WebView loads it.
 */
package com.tencent.sonic.sdk

class SonicSessionConfig private constructor(
    val supportLocalServer: Boolean,
    val cacheInterceptor: SonicCacheInterceptor?,
    val connectionInterceptor: SonicSessionConnectionInterceptor?
) {

    class Builder {
        private var supportLocalServer = false
        private var cacheInterceptor: SonicCacheInterceptor? = null
        private var connectionInterceptor: SonicSessionConnectionInterceptor? = null

        fun setSupportLocalServer(enable: Boolean): Builder = apply { supportLocalServer = enable }

        fun setCacheInterceptor(interceptor: SonicCacheInterceptor?): Builder = apply { cacheInterceptor = interceptor }

        fun setConnectionInterceptor(interceptor: SonicSessionConnectionInterceptor?): Builder =
            apply { connectionInterceptor = interceptor }

        fun build(): SonicSessionConfig = SonicSessionConfig(supportLocalServer, cacheInterceptor, connectionInterceptor)
    }
}
