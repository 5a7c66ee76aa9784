/*
 * Stand-in for VasSonic (com.tencent.sonic:sdk)'s SonicSessionClient: the WebView's side of a
 * session. The app tells it when the WebView is ready, asks it for resources and reports the end
 * of a page; the session has it load the page.
 */
package com.tencent.sonic.sdk

import android.os.Bundle

abstract class SonicSessionClient {

    private var session: SonicSession? = null

    internal fun bindSession(session: SonicSession) {
        this.session = session
    }

    /** the WebView is set up: the session loads the page into it */
    fun clientReady(): Boolean = session?.onClientReady() ?: false

    /** from WebViewClient.shouldInterceptRequest: a WebResourceResponse, or null to let it load */
    fun requestResource(url: String?): Any? = session?.onClientRequestResource(url)

    /** from WebViewClient.onPageFinished */
    fun pageFinish(url: String?) {
        session?.onClientPageFinished(url)
    }

    abstract fun loadUrl(url: String, extraData: Bundle?)

    abstract fun loadDataWithBaseUrl(baseUrl: String, data: String, mimeType: String, encoding: String, historyUrl: String)
}
