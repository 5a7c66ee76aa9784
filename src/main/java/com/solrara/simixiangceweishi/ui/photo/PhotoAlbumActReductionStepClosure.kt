/*
 * Moves a ProgressView forward by one on each invocation. The call that brings progress up to max
 * asks the media scanner to rescan the given paths and returns the album screen from edit mode to
 * its normal layout, then reloads photos and cover for act.typeId.
 */
package com.solrara.simixiangceweishi.ui.photo

import android.app.Dialog
import android.media.MediaScannerConnection
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.solrara.simixiangceweishi.R
import com.solrara.simixiangceweishi.utils.AnimatorUtils
import com.solrara.simixiangceweishi.utils.LogUtils
import com.solrara.simixiangceweishi.widget.SkinFloatingActionMenu
import com.skydoves.progressview.ProgressView

import kotlinx.coroutines.CoroutineScope

internal class PhotoAlbumActReductionStepClosure(
    val act: PhotoAlbumAct,
    val progressView: ProgressView,
    val tvTips: TextView,
    val dialog: Dialog,
    val max: Float,
    val paths: List<String>,
    val mimeTypes: List<String>,
    val hasCoverPhoto: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Progress counts up from its current value. With max 3, the third call sets it to 3.0 and
        // runs the block below.
        progressView.progress = progressView.progress + 1
        // last item done: rescan the files and leave edit mode
        if (progressView.progress == max) {
            // The paths and mimeTypes are passed as parallel arrays so the system media index
            // picks up the changed files.
            MediaScannerConnection.scanFile(
                act,
                paths.toTypedArray(),
                mimeTypes.toTypedArray()
            ) { s, _ -> LogUtils.e("onScanCompleted: " + s) }
            act.findViewById<LinearLayout>(R.id.ll_cancle).visibility = View.GONE
            act.findViewById<LinearLayout>(R.id.ll_edit).visibility = View.VISIBLE
            AnimatorUtils.hideMediaOperatingBar(act.findViewById<LinearLayout>(R.id.ll_edit_bar), 300)
            act.findViewById<TextView>(R.id.tv_title).text = act.typeName
            act.findViewById<SkinFloatingActionMenu>(R.id.floating_actionmeun_photo).visibility = View.VISIBLE
            act.loadPhotoAndUpdateCoverByType(act.typeId, hasCoverPhoto)
        }
        // This check is separate from the block above: only a run with max 1 shows the done text
        // and dismisses the dialog after 1000 ms.
        if (max == 1f) {
            tvTips.text = "完成"
            progressView.postDelayed({ dialog.dismiss() }, 1000)//延时关闭dialog
        }
    }
}
