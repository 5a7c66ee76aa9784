/*
 * Stand-in for VasSonic (com.tencent.sonic:sdk)'s SonicCacheInterceptor: a page kept from before,
 * asked before the session connects; a chain, the next one is asked when this one has none.
 */
package com.tencent.sonic.sdk

abstract class SonicCacheInterceptor(private val nextInterceptor: SonicCacheInterceptor?) {

    /** the page html kept for the session, null when there is none */
    abstract fun getCacheData(session: SonicSession): String?

    internal fun getSonicCacheData(session: SonicSession): String? =
        getCacheData(session) ?: nextInterceptor?.getSonicCacheData(session)
}
