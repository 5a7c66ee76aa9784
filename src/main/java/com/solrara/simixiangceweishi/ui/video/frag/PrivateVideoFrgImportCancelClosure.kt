/*
 * Click listener that only dismisses the alert dialog it was built with.
 */
package com.solrara.simixiangceweishi.ui.video.frag

import android.view.View
import androidx.appcompat.app.AlertDialog

internal class PrivateVideoFrgImportCancelClosure(
    private val mAlertDialog: AlertDialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        mAlertDialog.dismiss()
    }

}
