/*
 * Implements a suspend block on a coroutine scope that prepares a video for import. It derives a
 * target file from the source file's name, then starts two concurrent child jobs under one parent.
 * One child runs the frame-and-video closure and the other copies the source into the target. Once
 * both finish, the import step runs on the main thread.
 */
package com.solrara.simixiangceweishi.ui.video.frag

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.solrara.simixiangceweishi.core.AlbumFileUtils
import com.solrara.simixiangceweishi.core.DIRManager
import com.skydoves.progressview.ProgressView
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

internal class PrivateVideoFrgEncryptVideoFileClosure(
    val frg: PrivateVideoFrg,
    val srcFile: File,
    val typeName: String,
    val type: Int?,
    val progressView: ProgressView,
    val max: Float,
    val tvTips: TextView,
    val dialog: AlertDialog
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val targetFile = DIRManager.getVideoDecryptFile(frg.requireContext(), srcFile.name)
        // The outer job only completes once both child jobs have finished.
        val jobTop = scope.async {
            // Both children get the same targetFile and run with no ordering between them, so the
            // closure may see the copy still in progress.
            async(block = PrivateVideoFrgEncryptFrameAndVideoClosure(frg, srcFile, targetFile, typeName, type))
            async {
                AlbumFileUtils.copyFileWithChannelKeepSrc(srcFile, targetFile)
            }
        }
        jobTop.await()

        // Switches to Main because the step receives views and the dialog, which Android updates
        // only on the UI thread.
        withContext(Dispatchers.Main, PrivateVideoFrgImportStepClosure(frg, srcFile, progressView, max, tvTips, dialog))
    }
}
