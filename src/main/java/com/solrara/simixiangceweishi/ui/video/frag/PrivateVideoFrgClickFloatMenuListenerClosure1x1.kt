package com.solrara.simixiangceweishi.ui.video.frag

internal object PrivateVideoFrgClickFloatMenuListenerClosure1x1 : () -> Unit {

    override fun invoke() {
        // No action.
    }
}
