/*
 * Finishes a restore: posts "refresh" photo and video events on the default EventBus, then closes
 * the given dialog half a second later.
 */
package com.solrara.simixiangceweishi.ui.me.frag

import android.app.Dialog
import androidx.constraintlayout.widget.ConstraintLayout
import com.solrara.simixiangceweishi.R
import com.solrara.simixiangceweishi.data.event.PhotoRestoreEvent
import com.solrara.simixiangceweishi.data.event.VideoRestoreEvent
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus

/**
 * 恢复完成后刷新数据并收起弹窗
 */
internal class MeFrgRestoreDoneClosure(
    private val frg: MeFrg,
    private val dialog: Dialog
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        EventBus.getDefault().post(PhotoRestoreEvent("refresh"))
        EventBus.getDefault().post(VideoRestoreEvent("refresh"))
        // The fragment must have a view here, since view!! throws otherwise; the dismissal is
        // posted with a 500 ms delay on the cl_restore view.
        frg.view!!.findViewById<ConstraintLayout>(R.id.cl_restore).postDelayed({ dialog.dismiss() }, 500L)
    }
}
