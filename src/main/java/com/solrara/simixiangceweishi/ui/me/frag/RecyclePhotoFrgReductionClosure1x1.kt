package com.solrara.simixiangceweishi.ui.me.frag

internal class RecyclePhotoFrgReductionClosure1x1(private val frg: RecyclePhotoFrg) : Runnable {
    override fun run() {
        frg.selectedCount = 0;
        frg.loadPhotoByType()
    }
}
