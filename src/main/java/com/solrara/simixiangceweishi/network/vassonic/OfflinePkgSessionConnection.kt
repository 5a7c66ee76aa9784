package com.solrara.simixiangceweishi.network.vassonic

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.solrara.simixiangceweishi.utils.logD
import com.tencent.sonic.sdk.SonicConstants
import com.tencent.sonic.sdk.SonicSession
import com.tencent.sonic.sdk.SonicSessionConnection
import java.io.BufferedInputStream
import java.io.IOException
import java.net.HttpURLConnection

/**
 * 离线包连接：会话的页面从应用的assets中读取（如file:///android_asset/privacy_policy.html）
 */
class OfflinePkgSessionConnection(context: Context, session: SonicSession, intent: Intent) :
    SonicSessionConnection(session, intent) {

    private val context = context.applicationContext
    private var pageStream: BufferedInputStream? = null

    override fun internalConnect(): Int {
        val assetPath = Uri.parse(session.url).path?.removePrefix("/android_asset")?.trimStart('/')
        if (assetPath.isNullOrEmpty()) return SonicConstants.ERROR_CODE_UNKNOWN
        return try {
            pageStream = context.assets.open(assetPath).buffered()
            SonicConstants.ERROR_CODE_SUCCESS
        } catch (e: IOException) {
            logD("OfflinePkgSessionConnection", "no offline page $assetPath: ${e.message}")
            SonicConstants.ERROR_CODE_UNKNOWN
        }
    }

    override fun internalGetResponseStream(): BufferedInputStream? = pageStream

    override fun disconnect() {
        pageStream?.close()
        pageStream = null
    }

    override fun getResponseCode(): Int = if (pageStream != null) HttpURLConnection.HTTP_OK else -1
}
