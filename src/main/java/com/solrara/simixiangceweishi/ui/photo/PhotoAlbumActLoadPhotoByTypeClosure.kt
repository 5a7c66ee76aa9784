/*
 * Reloads one album's photos in a child coroutine, stores the new photo count and, if the album
 * has no cover, makes its first photo the cover. Once that work has been awaited, the photo
 * display closure runs on the main thread.
 */
package com.solrara.simixiangceweishi.ui.photo

import com.solrara.simixiangceweishi.data.entity.Photo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

internal class PhotoAlbumActLoadPhotoByTypeClosure(
    private val act: PhotoAlbumAct,
    private val typeId: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        scope.async {
            // 1. 先加载照片列表
            act.photos = act.photoDao.getPhotosByType(typeId) as MutableList<Photo>
            // 2. 更新照片数量
            act.photoTypeDao.updatePhotoTotalCount(typeId, act.photos.size)

            // 3. 检查并处理封面
            val currentPhotoType = act.photoTypeDao.getPhotoTypeByTypeId(typeId)
            // An existing cover is kept, and an empty album keeps an empty cover. The album row
            // must exist, or the !! throws.
            if (currentPhotoType!!.imgCover.isEmpty() && !act.photos.isNullOrEmpty()) {
                act.photoTypeDao.updatePhotoCoverByTypeId(typeId, act.photos[0].photoBoxPath)
            }
        }.await()
        withContext(Dispatchers.Main, PhotoAlbumActShowPhotosClosure(act))
    }
}
