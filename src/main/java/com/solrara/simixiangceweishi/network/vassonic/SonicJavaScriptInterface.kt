package com.solrara.simixiangceweishi.network.vassonic

import android.content.Intent
import android.webkit.JavascriptInterface
import org.json.JSONObject

/**
 * 页面中的window.sonic：页面可取得打开的耗时（点击时间、开始加载时间）
 */
class SonicJavaScriptInterface(private val sessionClient: SonicSessionClientImpl?, private val intent: Intent) {

    @JavascriptInterface
    fun getPerformance(): String {
        val json = JSONObject()
        json.put(PARAM_CLICK_TIME, intent.getLongExtra(PARAM_CLICK_TIME, -1))
        json.put(PARAM_LOAD_URL_TIME, intent.getLongExtra(PARAM_LOAD_URL_TIME, -1))
        json.put("sonic", sessionClient != null)
        return json.toString()
    }

    companion object {
        const val PARAM_CLICK_TIME = "clickTime"
        const val PARAM_LOAD_URL_TIME = "loadUrlTime"
    }
}
