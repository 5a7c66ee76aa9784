/*
 * Callable that takes a Float progress value, writes it as a label on the progress view and, once
 * progress is above zero, sets the tip text and shows the progress view in place of the loading
 * indicator.
 */
package com.solrara.simixiangceweishi.ui.photo

import android.view.View
import android.widget.TextView
import com.solrara.simixiangceweishi.widget.SkinAVLoadingIndicatorView
import com.skydoves.progressview.ProgressView

internal class PhotoPreviewActShowReductionProgressClosure internal constructor(private val progressView: ProgressView, private val tvTips: TextView, private val encryptProgress: SkinAVLoadingIndicatorView) : (Float) -> Unit {
    override fun invoke(it: Float) {
        // toInt truncates toward zero, so 0.7 shows "0/1" and 1.0 shows "1/1".
        progressView.labelText = it.toInt().toString() + "/1"
        // At zero, only the label changes and the loading indicator stays visible.
        if (it > 0) {
            tvTips.text = "导出文件到SD卡中"
            encryptProgress.setVisibility(View.GONE)
            progressView.setVisibility(View.VISIBLE)
        }
    }
}
