/*
 * Click listener that dismisses the given import dialog whenever it is clicked.
 */
package com.solrara.simixiangceweishi.ui.video

import android.view.View
import androidx.appcompat.app.AlertDialog

internal class VideoAlbumActImportCancelClosure(private val mAlertDialog: AlertDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        mAlertDialog.dismiss()
    }

}
