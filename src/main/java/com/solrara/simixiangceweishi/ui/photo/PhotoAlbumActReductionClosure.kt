/*
 * Restores the album's selected photos. It leaves edit mode, keeps the photos whose selectStatus
 * is 2 and opens a progress dialog on the main thread. In the dialog callback an IO coroutine
 * handles each photo in turn. It copies the photoBoxPath file to a new .jpg in the reduction
 * directory and deletes the photoPath file and its database record. It then runs
 * PhotoAlbumActReductionStepClosure on Main with the shared lists of copied paths and MIME types.
 */
package com.solrara.simixiangceweishi.ui.photo

import androidx.lifecycle.lifecycleScope
import com.solrara.simixiangceweishi.core.AlbumFileUtils
import com.solrara.simixiangceweishi.core.DIRManager
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 照片还原任务
 *
 */
class PhotoAlbumActReductionClosure(private val act: PhotoAlbumAct) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        act.isEdit = false
        val reductionPaths: MutableList<String> = mutableListOf()
        val reductionMimeTypes: MutableList<String> = mutableListOf()
        val selectPhotos =
            act.photos.filter { it.selectStatus == 2 }
        val photoType = act.photoTypeDao.getPhotoTypeByTypeId(act.typeId)
        // With no selected photos nothing more happens and no dialog opens.
        if (selectPhotos.isNotEmpty()) {
            // max is the dialog's maximum, e.g. 5 selected photos give 5.0.
            var max = selectPhotos.size.toFloat()
            withContext(Dispatchers.Main) {
                act.showReductionProgress(max) { progressView, dialog, tvTips ->
                    act.lifecycleScope.launch(Dispatchers.IO) {
                        if (progressView == null || selectPhotos == null || selectPhotos.isEmpty()) {
                            return@launch
                        }
                        var hasCoverPhoto = false
                        selectPhotos.forEach {
                            // hasCoverPhoto turns true once a photo's photoBoxPath equals the
                            // type's cover image, and it stays true for all later photos.
                            if (it.photoBoxPath == photoType!!.imgCover) {
                                hasCoverPhoto = true
                            }
                            // Each async is awaited at once, so for a photo the copy finishes
                            // before the delete, then the progress update runs, and photos are
                            // handled one after another.
                            async {
                                //copy job
                                async {
                                    val file = File(it.photoBoxPath)
                                    // random falls in 1000 to 9999, so each name joins the current
                                    // millis with a four-digit number.
                                    val random = (Math.random() * 9000 + 1000).toInt()
                                    val dist = File(
                                        DIRManager.getReductionFilePath(act) + "/" + System.currentTimeMillis() + "_" + random + ".jpg"
                                    )
                                    // Path and MIME type are added together, so both lists keep
                                    // the same order as the photos.
                                    reductionPaths.add(dist.path)
                                    reductionMimeTypes.add("image/jpeg")
                                    AlbumFileUtils.copyFileWithChannel(file, dist)
                                }.await()
                                //delete job
                                async {
                                    val file = File(it.photoPath)
                                    if (file.exists()) {
                                        file.delete()
                                    }
                                    act.photoDao.deletePhoto(it)
                                }.await()
                                //update progress
                                withContext(
                                    Dispatchers.Main,
                                    PhotoAlbumActReductionStepClosure(act, progressView, tvTips, dialog, max, reductionPaths, reductionMimeTypes, hasCoverPhoto)
                                )
                            }.await()
                        }
                    }
                }
            }
        }
    }
}
