package com.solrara.simixiangceweishi.ui.main

import kotlinx.coroutines.CoroutineScope

// the membership has expired and is renewed automatically: wait while it renews
internal class MainActCheckVipExpiredDateClosure1x1(private val closure: MainActCheckVipExpiredDateClosure) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        closure.act.toast("会员已到期,正在为您自动续费")
        closure.act.loadingDialog.show()
    }
}
