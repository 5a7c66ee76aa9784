package com.solrara.simixiangceweishi.network.vassonic

import com.solrara.simixiangceweishi.PhotoAlbumApp
import com.tencent.sonic.sdk.SonicConfig
import com.tencent.sonic.sdk.SonicEngine
import com.tencent.sonic.sdk.SonicSessionConfig

/**
 * 预先创建url的VasSonic会话（页面在后台先读好），打开WebAct时直接取用
 */
fun preCreateSession(url: String): Boolean {
    if (!SonicEngine.isGetInstanceAllowed()) {
        SonicEngine.createInstance(SonicRuntimeImpl(PhotoAlbumApp.context), SonicConfig.Builder().build())
    }
    val sessionConfig = SonicSessionConfig.Builder().setSupportLocalServer(true).build()
    return SonicEngine.getInstance().preCreateSession(url, sessionConfig)
}
