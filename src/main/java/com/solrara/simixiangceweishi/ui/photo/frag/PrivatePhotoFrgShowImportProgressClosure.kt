/*
 * Progress callback for an import dialog: each call relabels the progress view as count/max, then
 * picks which tip and indicator to show for a one-step range, a run in progress, or completion,
 * where it closes the dialog.
 */
package com.solrara.simixiangceweishi.ui.photo.frag

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.solrara.simixiangceweishi.widget.SkinAVLoadingIndicatorView
import com.skydoves.progressview.ProgressView

internal class PrivatePhotoFrgShowImportProgressClosure(
    private val progressView: ProgressView,
    private val max: Float,
    private val tvTips:TextView,
    private val encryptProgress: SkinAVLoadingIndicatorView,
    private val alertDialog: AlertDialog

): (Float) -> Unit {

    override fun invoke(progress: Float) {
        progressView.labelText = "${progress.toInt()}/${max.toInt()}"
        // A range one step wide, such as min 0 and max 1, hides the spinner as soon as progress is
        // positive.
        if (progressView.min + 1 == max) {
            if (progress > 0) {
                tvTips.text = "导入图片到相册中"
                encryptProgress.visibility = View.GONE
                progressView.visibility = View.VISIBLE
            }
        } else if (progress > 0 && progress < max) {
            tvTips.text = "导入图片到相册中"
            progressView.visibility = View.VISIBLE
        } else if (progress == max) {
            encryptProgress.visibility = View.GONE
            tvTips.text = "完成"
            // Waits 1000 ms before dismissing, so the final label stays visible briefly.
            progressView.postDelayed({
                alertDialog.dismiss()
            }, 1 * 1000L)
        }
    }
}
