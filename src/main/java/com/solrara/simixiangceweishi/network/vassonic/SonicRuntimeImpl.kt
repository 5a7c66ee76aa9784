package com.solrara.simixiangceweishi.network.vassonic

import android.content.Context
import android.util.Log
import android.webkit.WebResourceResponse
import com.tencent.sonic.sdk.SonicRuntime
import java.io.InputStream
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * VasSonic运行时：日志、WebView的响应、后台线程、UA
 */
class SonicRuntimeImpl(context: Context) : SonicRuntime(context) {

    private val executor by lazy { Executors.newSingleThreadScheduledExecutor() }

    override fun log(tag: String, level: Int, message: String) {
        Log.println(level, tag, message)
    }

    override fun createWebResourceResponse(
        mimeType: String,
        encoding: String,
        data: InputStream,
        headers: Map<String, String>
    ): Any {
        val response = WebResourceResponse(mimeType, encoding, data)
        response.responseHeaders = headers
        return response
    }

    override fun postTaskToThread(task: Runnable, delayMillis: Long) {
        executor.schedule(task, delayMillis, TimeUnit.MILLISECONDS)
    }

    override fun getUserAgent(): String {
        return System.getProperty("http.agent") ?: ""
    }
}
