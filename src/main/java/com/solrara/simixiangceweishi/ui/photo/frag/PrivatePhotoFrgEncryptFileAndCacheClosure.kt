/*
 * Handles one imported file as a suspend lambda: it works out a target file from the source file's
 * name, runs a copy step as a child coroutine of the given scope, waits for that step, then runs
 * the import step on the main thread with the progress bar, tip text and dialog.
 */
package com.solrara.simixiangceweishi.ui.photo.frag

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.solrara.simixiangceweishi.core.DIRManager
import com.skydoves.progressview.ProgressView
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

internal class PrivatePhotoFrgEncryptFileAndCacheClosure(
    val frg: PrivatePhotoFrg,
    val srcFile: File,
    val typeName: String?,
    val type: Int?,
    val progressView: ProgressView,
    val max: Float,
    val tvTips: TextView,
    val dialog: AlertDialog
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // requireActivity throws if the fragment is no longer attached.
        val photoDecryptFile = DIRManager.getPhotoDecryptFile(frg.requireActivity(), srcFile.name)
        // Encrypt in the background first, then update the UI on the main thread
        val deferredTop = scope.async(block = PrivatePhotoFrgEncryptAndCopyClosure(frg, srcFile, photoDecryptFile, typeName, type))
        // Awaiting here keeps the UI step from starting before the copy step ends; if that step
        // throws, await rethrows and the UI step is skipped.
        deferredTop.await()
        withContext(Dispatchers.Main, PrivatePhotoFrgImportStepClosure(frg, srcFile, progressView, max, tvTips, dialog))
    }
}
