/*
 * Posts a new SwitchVipEvent on the default EventBus each time it is invoked.
 */
package com.solrara.simixiangceweishi.ui.video.frag

import com.solrara.simixiangceweishi.data.event.SwitchVipEvent
import org.greenrobot.eventbus.EventBus

internal object PrivateVideoFrgHandleSelectorResultClosure1x2x1x1 : () -> Unit {
    override fun invoke() {
        EventBus.getDefault().post(SwitchVipEvent())
    }
}
