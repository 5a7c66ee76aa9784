/*
 * Reads the stored user, then on the main thread shows a renewal-success toast and displays the
 * user's current level and expiry.
 */
package com.solrara.simixiangceweishi.ui.vip

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VipFrgOnMessageEvent(private val frg: VipFrg) {
    suspend fun run() {
        val user = frg.userDao.getUser()
        withContext(Dispatchers.Main) {
            frg.toast("续费成功")
            frg.updateVipLevelInfo(user.vipLevel, user.expiredDate)
        }
    }
}
