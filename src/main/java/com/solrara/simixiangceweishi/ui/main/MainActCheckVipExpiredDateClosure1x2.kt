/*
 * Runs once renewal finishes: it hides the loading dialog the activity showed, then posts an
 * UpdateVipEvent on the default EventBus for subscribers to refresh membership details.
 */
package com.solrara.simixiangceweishi.ui.main

import com.solrara.simixiangceweishi.data.event.UpdateVipEvent
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus

// renewed: the VIP page shows the new expiry date
internal class MainActCheckVipExpiredDateClosure1x2(private val closure: MainActCheckVipExpiredDateClosure) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        closure.act.loadingDialog.close()
        EventBus.getDefault().post(UpdateVipEvent())
    }
}
