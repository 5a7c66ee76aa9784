/*
 * Clears the selection count, then reloads photos through loadPhotoByType.
 */
package com.solrara.simixiangceweishi.ui.me.frag

internal class RecyclePhotoFrgReloadClosure(private val frg: RecyclePhotoFrg) : Runnable {
    override fun run() {
        frg.selectedCount = 0;
        frg.loadPhotoByType()
    }
}
