/*
 * Suspend callback that reads the photo list from the shared AtomicReference, sets every photo's
 * status to 1, and passes that same list to the fragment.
 */
package com.solrara.simixiangceweishi.ui.me.frag

import com.solrara.simixiangceweishi.data.entity.Photo
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

//关闭加载框，重置选中状态后显示照片
internal class RecyclePhotoFrgLoadPhotoByTypeClosure1x1(
    private val outer: RecyclePhotoFrgLoadPhotoByTypeClosure,
    private val deletePhotos: AtomicReference<MutableList<Photo>?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val frg = outer.frg
        frg.loadingDialog.close()
        // Throws if the reference holds null, so the list must be set before this runs.
        for (p in deletePhotos.get()!!) {
            p.selectStatus = 1
        }
        // The reference is read again here, so it gets the photos just changed above.
        frg.initRecyclerData(deletePhotos.get()!!)
    }
}
