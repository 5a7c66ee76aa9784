/*
 * Lets a VasSonic session load pages: loadUrl forwards to the WebView given to bindWebView and
 * does nothing before then.
 */
package com.solrara.simixiangceweishi.network.vassonic

import android.webkit.WebView
import com.tencent.sonic.sdk.SonicSessionClient

/**
 * VasSonic会话的客户端：把会话的页面加载到绑定的WebView
 */
class SonicSessionClientImpl : SonicSessionClient() {

    private var webView: WebView? = null

    fun bindWebView(webView: WebView) {
        this.webView = webView
    }

    override fun loadUrl(url: String) {
        webView?.loadUrl(url)
    }
}
