/*
 * Called with each import count, it labels the progress view as count/max, reveals the bar once
 * counting starts, and on reaching max hides the spinner, shows a finish message and dismisses the
 * dialog.
 */
package com.solrara.simixiangceweishi.ui.video.frag

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.solrara.simixiangceweishi.widget.SkinAVLoadingIndicatorView
import com.skydoves.progressview.ProgressView

internal class PrivateVideoFrgShowImportProgressClosure(
    private val progressView: ProgressView,
    private val max: Float,
    private val tvTips: TextView,
    private val encryptProgress: SkinAVLoadingIndicatorView,
    private val mAlertDialog: AlertDialog,
) : (Float) -> Unit {

    override fun invoke(it: Float) {
        progressView.labelText = "${it.toInt()}/${max.toInt()}"
        // Single-step import, e.g. min 0 and max 1: any positive count hides the spinner and shows
        // the bar.
        if (progressView.min + 1 == max) {
            if (it > 0) {
                tvTips.text = "导入视频到合集中"
                encryptProgress.visibility = View.GONE
                progressView.visibility = View.VISIBLE
            }
        } else {
            if (it > 0 && it < max) {
                tvTips.text = "导入视频到合集中"
                progressView.visibility = View.VISIBLE
            } else if (it == max) {
                encryptProgress.visibility = View.GONE
                tvTips.text = "完成"
                // Dismissal is posted through the view to run one second later, so the finish
                // message stays visible meanwhile.
                progressView.postDelayed({
                    mAlertDialog.dismiss()
                }, 1000)
            }
        }
    }

}
