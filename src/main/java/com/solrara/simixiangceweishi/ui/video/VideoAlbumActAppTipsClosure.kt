/*
 * A singleton no-argument callback whose invocation does nothing.
 */
package com.solrara.simixiangceweishi.ui.video

object VideoAlbumActAppTipsClosure : () -> Unit {

    override fun invoke() {
    }
}
