package com.solrara.simixiangceweishi.ui.photo

/** 悬浮菜单点击后的空回调 */
internal object PhotoAlbumActClickFloatMenuListenerClosure1x1 : () -> Unit {
    override fun invoke() {}
}
