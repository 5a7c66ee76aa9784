/*
 * Stand-in for VasSonic (com.tencent.sonic:sdk)'s SonicSession: one page. With a local server
 * (SonicSessionConfig.supportLocalServer) it reads the page in the background, from the cache
 * interceptor or else a connection, and serves it to its client's WebView; without, the WebView
 * loads the url itself.
 */
package com.tencent.sonic.sdk

import android.content.Intent
import android.util.Log
import java.net.HttpURLConnection
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class SonicSession internal constructor(val url: String, val config: SonicSessionConfig) {

    /** the client bound by bindClient */
    var sessionClient: SonicSessionClient? = null
        private set

    var isDestroyed = false
        private set

    private val runtime: SonicRuntime = SonicEngine.getInstance().runtime
    private val pageRead = CountDownLatch(1)

    @Volatile
    private var pageData: String? = null

    @Volatile
    private var pageServed = false

    internal fun start() {
        if (!config.supportLocalServer) {
            pageRead.countDown()
            return
        }
        runtime.postTaskToThread({
            try {
                pageData = config.cacheInterceptor?.getSonicCacheData(this) ?: readPage()
                runtime.log(TAG, Log.INFO, "session($url) page " + if (pageData != null) "read" else "not available")
            } finally {
                pageRead.countDown()
            }
        }, 0)
    }

    private fun readPage(): String? {
        val connection = config.connectionInterceptor?.getConnection(this, Intent())
            ?: SonicSessionConnection.SessionConnectionDefaultImpl(this, Intent())
        try {
            if (connection.connect() != SonicConstants.ERROR_CODE_SUCCESS) return null
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) return null
            return connection.getResponseStream()?.use { String(it.readBytes(), Charsets.UTF_8) }
        } finally {
            connection.disconnect()
        }
    }

    fun bindClient(client: SonicSessionClient?): Boolean {
        if (client == null || sessionClient != null || isDestroyed) return false
        sessionClient = client
        client.bindSession(this)
        return true
    }

    internal fun onClientReady(): Boolean {
        val client = sessionClient ?: return false
        val data = pageData
        if (data != null && !pageServed) {
            pageServed = true
            client.loadDataWithBaseUrl(url, data, "text/html", "utf-8", url)
        } else {
            client.loadUrl(url, null)
        }
        return true
    }

    internal fun onClientRequestResource(requestUrl: String?): Any? {
        if (isDestroyed || pageServed || requestUrl != url || !config.supportLocalServer) return null
        pageRead.await(15, TimeUnit.SECONDS)
        val data = pageData ?: return null
        pageServed = true
        return runtime.createWebResourceResponse("text/html", "utf-8", data.toByteArray(Charsets.UTF_8).inputStream(), emptyMap())
    }

    internal fun onClientPageFinished(pageUrl: String?) {
        runtime.log(TAG, Log.INFO, "session($url) page finished: $pageUrl")
    }

    fun destroy() {
        isDestroyed = true
        sessionClient = null
        pageData = null
    }

    private companion object {
        const val TAG = "SonicSession"
    }
}
