/*
 * Updates the import progress dialog for each progress value it receives. The label always shows
 * "current/max". Depending on the value, it swaps the loading spinner for the progress bar and
 * sets the tip text. At completion it shows the done text and closes the dialog one second later.
 */
package com.solrara.simixiangceweishi.ui.video

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.solrara.simixiangceweishi.utils.LogUtils
import com.solrara.simixiangceweishi.widget.SkinAVLoadingIndicatorView
import com.skydoves.progressview.ProgressView

internal class VideoAlbumActShowImportProgressClosure(private val max:Float, private val progressView: ProgressView, private val tvTips: TextView, private val encryptProgress: SkinAVLoadingIndicatorView, private val mAlertDialog: AlertDialog) : (Float) -> Unit {
    override fun invoke(currentProgress: Float) {
        LogUtils.e("listener currentProgress = " + currentProgress + ",  progressView.max = " + max);
        // Both values are truncated with toInt, so 3.0 of 10.0 shows as "3/10".
        progressView.labelText = currentProgress.toInt().toString() + "/" + max.toInt();
        // When max is one above progressView.min (e.g. min 0, max 1), this branch takes every
        // update. Progress above zero hides the spinner and shows the bar.
        if (progressView.min + 1 == max) {
            if (currentProgress > 0) {
                tvTips.text = "导入文件到合集中"
                encryptProgress.visibility = View.GONE
                progressView.visibility = View.VISIBLE
            }
        } else if (currentProgress > 0 && currentProgress < max) {
            tvTips.text = "导入文件到合集中"
            progressView.visibility = View.VISIBLE
        } else if (currentProgress == max) {
            encryptProgress.visibility = View.GONE

            tvTips.text = "完成"
            // postDelayed runs the dismiss on the view's UI thread 1000 ms after progress reaches
            // max.
            progressView.postDelayed(Runnable { mAlertDialog.dismiss() }, 1000)
        }
    }
}
