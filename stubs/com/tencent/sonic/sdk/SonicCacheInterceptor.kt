/*
 * Stand-in for VasSonic (com.tencent.sonic:sdk)'s SonicCacheInterceptor: a page kept from before,
 * for the session to serve; this stand-in's sessions let the WebView load the page instead.
 */
package com.tencent.sonic.sdk

abstract class SonicCacheInterceptor(nextInterceptor: SonicCacheInterceptor?) {

    /** the page html kept for the session, null when there is none */
    abstract fun getCacheData(session: SonicSession): String?
}
