/*
 * Adds a private video collection: on the IO dispatcher it reads the last stored type id, inserts
 * a VideoType with that id plus one, then either toasts on a rejected insert or creates a matching
 * directory.
 */
package com.solrara.simixiangceweishi.ui.video.frag

import androidx.lifecycle.lifecycleScope
import com.solrara.simixiangceweishi.core.DIRManager
import com.solrara.simixiangceweishi.data.entity.VideoType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class PrivateVideoFrgCreateNewVideoClosure(
    private val frg: PrivateVideoFrg,
    private val name: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        var rowId = -100
        val deferred = frg.lifecycleScope.async(Dispatchers.IO) {
            val dbTypeId = frg.videoTypeDao.getLastVideoTypeId().typeId
            rowId = frg.videoTypeDao.insertVideoType(
                VideoType(
                    name,
                    "",
                    dbTypeId + 1,
                    0,
                    System.currentTimeMillis()
                )
            ).toInt()
        }
        // Awaiting ensures rowId holds the insert result before it is read.
        deferred.await()
        // Only -1 is treated as a same-name rejection.
        if (rowId == -1) {
            frg.toast("不能创建同名视频集合")
        } else {
            DIRManager.createPrivateVideoByDirName(frg.requireActivity(), name)
        }
    }
}
