/*
 * Finishes a video load on the fragment by closing the loading dialog, marking each loaded video
 * unselected and handing the list to initRecyclerData to rebuild the grid.
 */
package com.solrara.simixiangceweishi.ui.me.frag

import com.solrara.simixiangceweishi.data.entity.Video
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

internal class RecycleVideoFrgLoadVideoByTypeClosure1x1(
    private val outer: RecycleVideoFrgLoadVideoByTypeClosure,
    private val deleteVideos: AtomicReference<MutableList<Video>?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val fragment = outer.frg
        fragment.loadingDialog.close()
        // reset every loaded video to unselected before showing the list
        deleteVideos.get()!!.map { it.selectStatus = 1 }
        fragment.initRecyclerData(deleteVideos.get()!!)
    }
}
