package com.solrara.simixiangceweishi.ui.photo

import android.view.View
import androidx.appcompat.app.AlertDialog
import java.util.concurrent.atomic.AtomicReference

internal class PhotoPreviewActReductionCancelClosure internal constructor(private val dialog: AtomicReference<AlertDialog?>) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.get()!!.dismiss()
    }
}
