/*
 * Stand-in for VasSonic (com.tencent.sonic:sdk)'s SonicSessionClient: the WebView's side of a
 * session. The app tells it when the WebView is ready, asks it for resources and reports the end
 * of a page; the session has it load the page.
 */
package com.tencent.sonic.sdk

abstract class SonicSessionClient {

    private var session: SonicSession? = null

    internal fun bindSession(session: SonicSession) {
        this.session = session
    }

    /** the WebView is set up: the session's page loads into it */
    fun clientReady() {
        session?.let { loadUrl(it.url) }
    }

    /** from WebViewClient.shouldInterceptRequest: null, the WebView loads every resource itself */
    fun requestResource(url: String?): Any? = null

    /** from WebViewClient.onPageFinished */
    fun pageFinish(url: String?) {
    }

    abstract fun loadUrl(url: String)
}
