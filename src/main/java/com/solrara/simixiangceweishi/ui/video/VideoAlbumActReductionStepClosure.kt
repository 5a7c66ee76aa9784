/*
 * Restores one stored video: it copies the file at videoBoxPath into the reduction folder under a
 * new name, then deletes the file at videoPath and the database record. On the main thread it
 * advances a progress bar shared through the constructor. When the bar reaches max, it media-scans
 * every path collected so far in the shared lists and takes the screen out of edit mode.
 */
package com.solrara.simixiangceweishi.ui.video

import android.app.Dialog
import android.media.MediaScannerConnection
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.solrara.simixiangceweishi.R
import com.solrara.simixiangceweishi.core.AlbumFileUtils
import com.solrara.simixiangceweishi.core.DIRManager
import com.solrara.simixiangceweishi.data.entity.Video
import com.solrara.simixiangceweishi.utils.AnimatorUtils
import com.solrara.simixiangceweishi.widget.SkinFloatingActionMenu
import com.skydoves.progressview.ProgressView
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

internal class VideoAlbumActReductionStepClosure(
    private val video: Video,
    private val act: VideoAlbumAct,
    private val launchScope: CoroutineScope,
    private val hasCoverPhoto: AtomicReference<Boolean?>,
    private val progressView: ProgressView,
    private val max: Float,
    private val paths: MutableList<String>,
    private val mimeTypes: MutableList<String>,
    private val tvTips: TextView,
    private val dialog: Dialog
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Each async block is awaited at once, so the steps run one after another: the copy
        // finishes before the file and record are deleted.
        scope.async {
            val fromFile = File(video.videoBoxPath)
            // Math.random() is in [0, 1), so num falls in 1000..9999.
            val num = (Math.random() * 9000 + 1000).toInt()
            // Produces a name such as "<millis>_4821.mp4", so two copies made in the same
            // millisecond differ only by this suffix.
            val toFile = File(DIRManager.getReductionFilePath(act) + "/" + System.currentTimeMillis() + "_" + num + ".mp4")
            // The path and MIME type are added before the copy, so they stay in the lists even if
            // the copy throws.
            paths.add(toFile.path)
            mimeTypes.add("video/mp4")
            AlbumFileUtils.copyFileWithChannel(fromFile, toFile)
        }.await()
        scope.async {
            val file = File(video.videoPath)
            // A missing file is skipped, but the database record is still deleted.
            if (file.exists()) file.delete()
            act.videoDao.deleteVideo(video)
        }.await()
        withContext(Dispatchers.Main) {
            // Example: with max 3, the third increment brings progress to 3, which equals max and
            // runs the wrap-up block.
            progressView.progress = progressView.progress + 1
            // last video restored: rescan the files and leave edit mode
            if (progressView.progress == max) {
                MediaScannerConnection.scanFile(
                    act,
                    paths.toTypedArray(),
                    mimeTypes.toTypedArray(),
                    ScanLogListener
                )
                act.findViewById<LinearLayout>(R.id.ll_cancle).visibility = View.GONE
                act.findViewById<LinearLayout>(R.id.ll_edit).visibility = View.VISIBLE
                AnimatorUtils.hideMediaOperatingBar(act.findViewById<LinearLayout>(R.id.ll_edit_bar), 300)
                act.findViewById<TextView>(R.id.tv_title).text = act.typeName
                act.findViewById<SkinFloatingActionMenu>(R.id.floating_actionmeun_video).visibility = View.VISIBLE
                // hasCoverPhoto must hold a non-null value by this point, or the !! throws.
                act.loadVideoAndDeleteCoverByType(act.typeId, hasCoverPhoto.get()!!)
            }
            // Only a single-video run changes the tip text here and dismisses the dialog 1000 ms
            // later.
            if (max == 1F) {
                tvTips.text = "完成"
                progressView.postDelayed({ dialog.dismiss() }, 1000)
            }
        }
    }
}
