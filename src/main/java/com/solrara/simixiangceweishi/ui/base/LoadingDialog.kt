/*
 * Modal dialog holding only a spinning ProgressBar that the user cannot cancel; close dismisses it
 * only while it is showing.
 */
package com.solrara.simixiangceweishi.ui.base

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/**
 * 加载中对话框
 */
class LoadingDialog(context: Context) : Dialog(context) {
    init {
        setContentView(ProgressBar(context))
        setCancelable(false)
    }

    fun close() {
        if (isShowing) dismiss()
    }
}
