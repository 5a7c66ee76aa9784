/*
 * Stand-in for VasSonic (com.tencent.sonic:sdk)'s SonicEngine: the single engine the app creates
 * with its runtime; it makes sessions, and keeps sessions made ahead for their url.
 */
package com.tencent.sonic.sdk

import java.util.concurrent.ConcurrentHashMap

class SonicEngine private constructor() {

    private val preloadSessions = ConcurrentHashMap<String, SonicSession>()

    /** makes a session for url now; createSession for the same url takes it */
    fun preCreateSession(url: String) {
        preloadSessions.getOrPut(url) { SonicSession(url) }
    }

    fun createSession(url: String, sessionConfig: SonicSessionConfig): SonicSession =
        preloadSessions.remove(url) ?: SonicSession(url)

    companion object {
        private var instance: SonicEngine? = null

        @JvmStatic
        fun isGetInstanceAllowed(): Boolean = instance != null

        @JvmStatic
        @Synchronized
        fun createInstance(runtime: SonicRuntime, config: SonicConfig): SonicEngine =
            instance ?: SonicEngine().also { instance = it }

        @JvmStatic
        fun getInstance(): SonicEngine =
            instance ?: throw IllegalStateException("SonicEngine::createInstance() needs to be called before SonicEngine::getInstance()")
    }
}
