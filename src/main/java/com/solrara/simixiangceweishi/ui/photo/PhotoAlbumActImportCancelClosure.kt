/*
 * Click listener that dismisses the AlertDialog passed to its constructor, whatever view was
 * clicked.
 */
package com.solrara.simixiangceweishi.ui.photo

import android.view.View

import androidx.appcompat.app.AlertDialog

internal class PhotoAlbumActImportCancelClosure(private val mAlertDialog: AlertDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        mAlertDialog.dismiss()
    }
}
