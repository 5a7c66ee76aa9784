package com.solrara.simixiangceweishi.network.vassonic

import android.content.Context
import android.content.Intent
import com.tencent.sonic.sdk.SonicSession
import com.tencent.sonic.sdk.SonicSessionConnection

/**
 * 离线包连接：WebAct离线缓存模式下会话的连接
 */
class OfflinePkgSessionConnection(context: Context, session: SonicSession, intent: Intent) :
    SonicSessionConnection(session, intent)
