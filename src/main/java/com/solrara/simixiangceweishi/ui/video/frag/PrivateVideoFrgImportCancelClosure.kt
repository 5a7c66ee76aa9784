package com.solrara.simixiangceweishi.ui.video.frag

import android.view.View
import androidx.appcompat.app.AlertDialog
import java.util.concurrent.atomic.AtomicReference

internal class PrivateVideoFrgImportCancelClosure(
    private val mAlertDialog: AtomicReference<AlertDialog?>
) : View.OnClickListener {

    override fun onClick(v: View?) {
        mAlertDialog.get()!!.dismiss()
    }

}
