/*
 * Does nothing when invoked; serves as an empty no-argument callback.
 */
package com.solrara.simixiangceweishi.ui.photo.frag

internal object PrivatePhotoFrgAppTipsClosure : () -> Unit {
    // 空操作
    override fun invoke() {
    }
}
