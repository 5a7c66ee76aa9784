/*
 * Reads the stored user and acts only when the VIP level is 1 or 2 and the expiry timestamp is
 * positive and already past. If auto-renew is 1, it runs one main-thread callback and waits two
 * seconds. It then writes a new expiry through the DAO and runs a second callback. Otherwise it
 * calls the DAO's expired marker and runs a third callback.
 */
package com.solrara.simixiangceweishi.ui.main

import com.solrara.simixiangceweishi.data.entity.User
import com.solrara.simixiangceweishi.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// renews an expired VIP automatically, or marks it as expired, and reports back on the main thread
internal class MainActCheckVipExpiredDateClosure(internal val act : MainAct) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope : CoroutineScope) {
        val u : User = act.userDao.getUser()
        val vipLevel = u.vipLevel
        if (1 <= vipLevel && 2 >= vipLevel) {
            // now is captured before the two-second delay, so a renewed expiry counts from before
            // the wait, not after it.
            val now = System.currentTimeMillis()
            var expiredDate = 0L
            // An expiry of 0 or less counts as never set, so such a user is left untouched.
            if (0 < u.expiredDate && u.expiredDate < System.currentTimeMillis()) {
                if (1 == u.autoRenew) {
                    withContext(Dispatchers.Main, MainActCheckVipExpiredDateClosure1x1(this))
                    delay(2000)
                    if (1 == vipLevel) {
                        // 91 days
                        expiredDate = now + 7862400000L
                    } else if (2 == vipLevel) {
                        // 365 days
                        expiredDate = now + 31536000000L
                    }
                    val job = scope.async {
                        LogUtils.e("expiredDate1 = ${expiredDate}")
                        act.userDao.autoRenew(expiredDate)
                    }
                    job.await()
                    withContext(Dispatchers.Main, MainActCheckVipExpiredDateClosure1x2(this))
                } else {
                    act.userDao.isExpiredVip()
                    withContext(Dispatchers.Main, MainActCheckVipExpiredDateClosure1x3(this))
                }
            }
        }
    }
}
