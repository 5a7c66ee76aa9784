/*
 * Suspend callback that only shows the activity's toast saying the membership has expired; it
 * changes no other state.
 */
package com.solrara.simixiangceweishi.ui.main

import kotlinx.coroutines.CoroutineScope

// no auto-renew: the membership is marked expired
internal class MainActCheckVipExpiredDateClosure1x3(private val closure: MainActCheckVipExpiredDateClosure) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        closure.act.toast("您的会员已到期!")
    }
}
