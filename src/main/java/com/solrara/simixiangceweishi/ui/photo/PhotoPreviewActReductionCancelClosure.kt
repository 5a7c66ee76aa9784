/*
 * Click listener whose only action is dismissing the AlertDialog it was built with, nothing else.
 */
package com.solrara.simixiangceweishi.ui.photo

import android.view.View
import androidx.appcompat.app.AlertDialog

internal class PhotoPreviewActReductionCancelClosure internal constructor(private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
