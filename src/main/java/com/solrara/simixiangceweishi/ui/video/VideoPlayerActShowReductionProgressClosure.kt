/*
 * Updates the restore dialog: it labels the bar as value out of 1 and, once value is positive,
 * swaps the loading indicator for the progress bar.
 */
package com.solrara.simixiangceweishi.ui.video

import android.view.View
import android.widget.TextView
import com.solrara.simixiangceweishi.widget.SkinAVLoadingIndicatorView
import com.skydoves.progressview.ProgressView

/**
 * 异步任务进度
 */
internal class VideoPlayerActShowReductionProgressClosure(
    private val progressView: ProgressView,
    private val tvTips: TextView,
    private val encryptProgress: SkinAVLoadingIndicatorView
) : Function1<Float, Unit> {
    override fun invoke(value: Float) {
        // The value is truncated, so 0.5 shows "0/1" and 1.0 shows "1/1".
        progressView.labelText = "${value.toInt()}/1"
        if (value > 0) {
            tvTips.text = "导出文件到SD卡中"
            encryptProgress.visibility = View.GONE
            progressView.visibility = View.VISIBLE
        }
    }
}
