/*
 * Keeps the AlertDialog passed to its constructor and dismisses it whenever a click arrives.
 */
package com.solrara.simixiangceweishi.ui.video

import android.view.View
import androidx.appcompat.app.AlertDialog

/**
 * 按钮点击事件关闭对话框
 */
internal class VideoPlayerActReductionCancelClosure(private val mAlertDialog: AlertDialog) : View.OnClickListener {
    /**
     * The view argument is unused, so one instance can close the dialog for several views.
     */
    override fun onClick(v: View) {
        mAlertDialog.dismiss()
    }
}
