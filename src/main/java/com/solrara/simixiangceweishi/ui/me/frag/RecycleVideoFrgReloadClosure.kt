/*
 * Resets the fragment's selection count to zero, then reloads its videos by type.
 */
package com.solrara.simixiangceweishi.ui.me.frag

internal class RecycleVideoFrgReloadClosure(private val frg: RecycleVideoFrg) : Runnable {
    override fun run() {
        frg.selectedCount = 0
        frg.loadVideoByType()
    }
}
