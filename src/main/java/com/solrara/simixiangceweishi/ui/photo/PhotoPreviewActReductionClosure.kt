/*
 * Copies the currently shown photo's boxed file (photoBoxPath) into the reduction directory under
 * a millisecond-timestamp .jpg name, then deletes the file at photoPath and the photo's database
 * row, all on the IO dispatcher within the activity's lifecycleScope. Each step is awaited before
 * the next, so deletion starts only after the copy call returns. On the main thread it then
 * advances the progress view and, once it reaches 1, sets the tip text, scans the copied file and
 * a second later runs the done closure.
 */
package com.solrara.simixiangceweishi.ui.photo

import android.media.MediaScannerConnection
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.solrara.simixiangceweishi.core.AlbumFileUtils
import com.solrara.simixiangceweishi.core.DIRManager
import com.skydoves.progressview.ProgressView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

internal class PhotoPreviewActReductionClosure internal constructor(private val activity: PhotoPreviewAct) : (ProgressView, AlertDialog, TextView) -> Unit {
    override fun invoke(progressView: ProgressView, dialog: AlertDialog, tvTips: TextView) {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val paths = ArrayList<String>()
            val mimeTypes = ArrayList<String>()
            val photo = activity.photos[activity.currentPos]
            if (progressView == null) {
                return@launch
            }
            // Copy the photo out of the box into the reduction directory
            val job1 = async {
                val oldFile = File(photo.photoBoxPath)
                val newFile = File(DIRManager.getReductionFilePath(activity) + "/" + System.currentTimeMillis() + ".jpg")
                // The new path and its MIME type are recorded here so the media scan below
                // receives them.
                paths.add(newFile.path)
                mimeTypes.add("image/jpeg")
                AlbumFileUtils.copyFileWithChannel(oldFile, newFile)
            }
            job1.await()
            val job2 = async {
                val file = File(photo.photoPath)
                if (file.exists()) {
                    file.delete()
                }
                activity.photoDao.deletePhoto(photo)
            }
            job2.await()
            withContext(Dispatchers.Main) {
                progressView.progress = progressView.progress + 1
                // Only a starting progress of 0 reaches exactly 1 here: 0 + 1 = 1 triggers
                // completion.
                if (progressView.progress == 1f) {
                    tvTips.text = "完成"
                    MediaScannerConnection.scanFile(activity, paths.toTypedArray(), mimeTypes.toTypedArray(), PhotoPreviewActScanLogClosure)
                    progressView.postDelayed(PhotoPreviewActReductionDoneClosure(dialog, activity), 1000)
                }
            }
        }
    }
}
