/*
 * Stand-in for VasSonic (com.tencent.sonic:sdk)'s SonicEngine: the single engine the app creates
 * with its runtime; it makes sessions, and keeps sessions made ahead for their url.
 */
package com.tencent.sonic.sdk

import android.util.Log
import java.util.concurrent.ConcurrentHashMap

class SonicEngine private constructor(val runtime: SonicRuntime, val config: SonicConfig) {

    private val preloadSessions = ConcurrentHashMap<String, SonicSession>()

    /** makes a session for url now; createSession for the same url takes it */
    fun preCreateSession(url: String, sessionConfig: SonicSessionConfig): Boolean {
        if (url.isBlank() || preloadSessions.containsKey(url)) return false
        if (preloadSessions.size >= config.maxPreloadSessionCount) return false
        preloadSessions[url] = SonicSession(url, sessionConfig).also { it.start() }
        return true
    }

    fun createSession(url: String, sessionConfig: SonicSessionConfig): SonicSession? {
        if (url.isBlank()) {
            runtime.log(TAG, Log.ERROR, "createSession fail: empty url")
            return null
        }
        val preloaded = preloadSessions.remove(url)
        if (preloaded != null && !preloaded.isDestroyed) return preloaded
        return SonicSession(url, sessionConfig).also { it.start() }
    }

    companion object {
        private const val TAG = "SonicEngine"
        private var instance: SonicEngine? = null

        @JvmStatic
        fun isGetInstanceAllowed(): Boolean = instance != null

        @JvmStatic
        @Synchronized
        fun createInstance(runtime: SonicRuntime, config: SonicConfig): SonicEngine =
            instance ?: SonicEngine(runtime, config).also { instance = it }

        @JvmStatic
        fun getInstance(): SonicEngine =
            instance ?: throw IllegalStateException("SonicEngine::createInstance() needs to be called before SonicEngine::getInstance()")
    }
}
