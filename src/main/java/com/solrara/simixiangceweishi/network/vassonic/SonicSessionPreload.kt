/*
 * Creates the SonicEngine singleton with a default config only on the first call, then pre-creates
 * a session for the url so a later page load can reuse it.
 */
package com.solrara.simixiangceweishi.network.vassonic

import com.solrara.simixiangceweishi.PhotoAlbumApp
import com.tencent.sonic.sdk.SonicConfig
import com.tencent.sonic.sdk.SonicEngine

/**
 * 预先创建url的VasSonic会话，打开WebAct时直接取用
 */
fun preCreateSession(url: String) {
    if (!SonicEngine.isGetInstanceAllowed()) {
        SonicEngine.createInstance(SonicRuntimeImpl(PhotoAlbumApp.context), SonicConfig.Builder().build())
    }
    SonicEngine.getInstance().preCreateSession(url)
}
