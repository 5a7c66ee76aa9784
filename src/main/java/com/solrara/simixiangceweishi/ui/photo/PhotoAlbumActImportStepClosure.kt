/*
 * Finishes one step of an import: removes the source file, advances the progress bar and reacts
 * when the import is complete. It writes to views directly, so it must be called on the main
 * thread.
 */
package com.solrara.simixiangceweishi.ui.photo

import android.app.Dialog
import android.media.MediaScannerConnection
import android.widget.TextView

import com.skydoves.progressview.ProgressView

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 删除源文件 → 更新进度 → 完成后加载照片列表 / 关闭对话框 */
internal class PhotoAlbumActImportStepClosure(
    private val activity: PhotoAlbumAct,
    private val srcFile: File,
    private val progressView: ProgressView,
    private val max: Float,
    private val tvTips: TextView,
    private val dialog: Dialog
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Deletion happens only when the file still exists. The scan tells the media store to
        // update its entry for the removed path, and its callback ignores the result.
        if (srcFile.exists()) {
            srcFile.delete()
            MediaScannerConnection.scanFile(
                activity,
                arrayOf(srcFile.path),
                arrayOf("image/jpeg")
            ) { _, _ -> }
        }
        // The progress bar counts one per imported file. When it reaches max, the album list is
        // reloaded on the IO dispatcher.
        progressView.progress++
        if (progressView.progress == max) {
            withContext(Dispatchers.IO) {
                activity.loadPhotoByType(activity.typeId)
            }
        }
        // The tip text is updated and the dialog is closed after 1000 ms only when max is exactly
        // 1, meaning a single-file import.
        if (max == 1.0f) {
            tvTips.text = "完成"
            progressView.postDelayed({ dialog.dismiss() }, 1000)
        }
    }
}
