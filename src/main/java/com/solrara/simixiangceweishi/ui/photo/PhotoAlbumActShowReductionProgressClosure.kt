/*
 * Progress callback for an export dialog. Each call relabels the bar as "f/max". The first
 * positive f reveals the bar in place of the loading indicator. Reaching max shows completion and
 * closes the dialog after one second.
 */
package com.solrara.simixiangceweishi.ui.photo

import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.solrara.simixiangceweishi.widget.SkinAVLoadingIndicatorView
import com.skydoves.progressview.ProgressView

internal class PhotoAlbumActShowReductionProgressClosure(
    private val progressView: ProgressView,
    private val max: Float,
    private val tvTips: TextView,
    private val encryptProgress: SkinAVLoadingIndicatorView,
    private val mAlertDialog: AlertDialog
) : (Float) -> Unit {
    override fun invoke(f: Float) {
        progressView.labelText = "${f.toInt()}/${max.toInt()}"
        // With max one above the bar's minimum, a positive f only swaps the indicator for the bar.
        // The completion and dismissal branch is skipped, so the dialog stays open.
        if (progressView.min + 1 == max) {
            if (f > 0) {
                tvTips.text = "导出文件到SD卡中"
                encryptProgress.visibility = View.GONE
                progressView.visibility = View.VISIBLE
            }
        } else if (f > 0 && f < max) {
            tvTips.text = "导出文件到SD卡中"
            progressView.visibility = View.VISIBLE
        } else if (f == max) {
            encryptProgress.visibility = View.GONE
            tvTips.text = "完成"
            // Close the dialog a second after showing completion
            progressView.postDelayed(Runnable {
                mAlertDialog.dismiss()
            },1000)
        }
    }
}
