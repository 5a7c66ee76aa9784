package com.solrara.simixiangceweishi.ui.video

import android.view.View
import androidx.appcompat.app.AlertDialog
import java.util.concurrent.atomic.AtomicReference

/**
 * 按钮点击事件关闭对话框
 */
internal class VideoPlayerActReductionCancelClosure(private val mAlertDialog: AtomicReference<AlertDialog?>) : View.OnClickListener {
    override fun onClick(v: View) {
        mAlertDialog.get()!!.dismiss()
    }
}
