/*
 * Stand-in for VasSonic (com.tencent.sonic:sdk)'s SonicSession: one page. When its client is
 * ready the client's WebView loads the url itself.
 */
package com.tencent.sonic.sdk

class SonicSession internal constructor(val url: String) {

    /** the client bound by bindClient */
    var sessionClient: SonicSessionClient? = null
        private set

    fun bindClient(client: SonicSessionClient?) {
        sessionClient = client
        client?.bindSession(this)
    }

    fun destroy() {
        sessionClient = null
    }
}
