/*
 * Holds a no-op callback object that does nothing when invoked.
 */
package com.solrara.simixiangceweishi.ui.photo

/** 悬浮菜单点击后的空回调 */
internal object PhotoAlbumActAppTipsClosure : () -> Unit {
    override fun invoke() {}
}
