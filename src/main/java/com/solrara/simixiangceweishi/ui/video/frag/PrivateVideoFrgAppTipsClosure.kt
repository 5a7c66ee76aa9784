/*
 * Provides a shared no-argument callback whose invocation does nothing.
 */
package com.solrara.simixiangceweishi.ui.video.frag

internal object PrivateVideoFrgAppTipsClosure : () -> Unit {

    override fun invoke() {
        // No action.
    }
}
