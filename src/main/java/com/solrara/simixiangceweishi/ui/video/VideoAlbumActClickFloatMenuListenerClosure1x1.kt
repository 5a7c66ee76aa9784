package com.solrara.simixiangceweishi.ui.video

object VideoAlbumActClickFloatMenuListenerClosure1x1 : () -> Unit {

    override fun invoke() {
    }
}
