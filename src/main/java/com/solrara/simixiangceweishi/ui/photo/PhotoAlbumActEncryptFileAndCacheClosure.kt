/*
 * Suspend function object for one imported file: runs a worker closure as an async child of the
 * caller's scope, waits for it, then runs a progress-step closure on the main thread.
 */
package com.solrara.simixiangceweishi.ui.photo

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.solrara.simixiangceweishi.core.DIRManager
import com.skydoves.progressview.ProgressView
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

internal class PhotoAlbumActEncryptFileAndCacheClosure(
    val act: PhotoAlbumAct,
    val srcFile: File,
    val typeName: String,
    val type: Int?,
    val progressView: ProgressView,
    val max: Float,
    val tvTips: TextView,
    val dialog: AlertDialog
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The target file is looked up from the source file's name alone, not its full path.
        val photoDecryptFile = DIRManager.getPhotoDecryptFile(act, srcFile.name)
        val deferred = scope.async(block = PhotoAlbumActEncryptAndCopyClosure(act, srcFile, typeName, type, photoDecryptFile))
        // Awaiting here keeps the UI step from running before the async work ends; an exception
        // from that work is rethrown here and skips the UI step.
        deferred.await()

        // 通知UI更新
        withContext(Dispatchers.Main, PhotoAlbumActImportStepClosure(act, srcFile, progressView, max, tvTips, dialog))
    }
}
