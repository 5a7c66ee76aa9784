package com.solrara.simixiangceweishi.ui.photo.frag

internal object PrivatePhotoFrgClickFloatMenuListenerClosure1x1 : () -> Unit {
    // 空操作
    override fun invoke() {
    }
}
