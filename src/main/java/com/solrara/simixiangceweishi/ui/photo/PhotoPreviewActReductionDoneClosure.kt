/*
 * Runnable that closes the reduction progress dialog, then sets the preview's result and finishes
 * the activity.
 */
package com.solrara.simixiangceweishi.ui.photo

import androidx.appcompat.app.AlertDialog

internal class PhotoPreviewActReductionDoneClosure(private val dialog: AlertDialog, private val activity : PhotoPreviewAct) : Runnable{
    override fun run() {
        dialog.dismiss()
        activity.setResult()
        activity.finish();
    }
}
