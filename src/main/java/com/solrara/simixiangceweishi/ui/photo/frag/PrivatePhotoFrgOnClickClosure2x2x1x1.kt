/*
 * Stateless action that posts a new SwitchVipEvent to the default EventBus each time it is
 * invoked.
 */
package com.solrara.simixiangceweishi.ui.photo.frag

import com.solrara.simixiangceweishi.data.event.SwitchVipEvent
import org.greenrobot.eventbus.EventBus

internal object PrivatePhotoFrgOnClickClosure2x2x1x1 : () -> Unit {
    override fun invoke() {
        EventBus.getDefault().post(SwitchVipEvent())
    }
}
