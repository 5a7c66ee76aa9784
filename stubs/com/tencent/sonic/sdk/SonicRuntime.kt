/*
 * Stand-in for VasSonic (com.tencent.sonic:sdk)'s SonicRuntime: what the engine asks of the app
 * (log, the WebView's response type, a background thread, the user agent). Called members only.
 */
package com.tencent.sonic.sdk

import android.content.Context
import java.io.InputStream

abstract class SonicRuntime(val context: Context) {

    /** level: android.util.Log's levels */
    abstract fun log(tag: String, level: Int, message: String)

    /** the answer WebViewClient.shouldInterceptRequest returns for a page the session serves */
    abstract fun createWebResourceResponse(mimeType: String, encoding: String, data: InputStream, headers: Map<String, String>): Any

    /** runs a session's work off the main thread */
    abstract fun postTaskToThread(task: Runnable, delayMillis: Long)

    abstract fun getUserAgent(): String
}
