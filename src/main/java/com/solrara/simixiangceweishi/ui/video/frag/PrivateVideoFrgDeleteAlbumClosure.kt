/*
 * Deletes the video type row for typeId, then every video with that typeId, passing the current
 * time in milliseconds to the video delete.
 */
package com.solrara.simixiangceweishi.ui.video.frag

import kotlinx.coroutines.CoroutineScope

internal class PrivateVideoFrgDeleteAlbumClosure(
    private val frg: PrivateVideoFrg,
    private val typeId: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        frg.videoTypeDao.deleteVideoByTypeId(typeId)
        frg.videoDao.deleteAllVideoByTypeId(typeId, System.currentTimeMillis())
    }
}
