/*
 * Stand-in for VasSonic (com.tencent.sonic:sdk)'s SonicSessionConfig. Its settings (a local
 * server, the cache and connection interceptors) are taken and left unused: this stand-in's
 * sessions always let the WebView load the page.
 */
package com.tencent.sonic.sdk

class SonicSessionConfig private constructor() {

    class Builder {
        fun setSupportLocalServer(enable: Boolean): Builder = this

        fun setCacheInterceptor(interceptor: SonicCacheInterceptor?): Builder = this

        fun setConnectionInterceptor(interceptor: SonicSessionConnectionInterceptor?): Builder = this

        fun build(): SonicSessionConfig = SonicSessionConfig()
    }
}
