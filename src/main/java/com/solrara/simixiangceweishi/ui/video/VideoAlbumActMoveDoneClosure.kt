/*
 * Returns the album screen from move mode to normal browsing after videos are moved, then recounts
 * the target album off the main thread and reloads the album being viewed.
 */
package com.solrara.simixiangceweishi.ui.video

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.solrara.simixiangceweishi.R
import com.solrara.simixiangceweishi.utils.AnimatorUtils
import com.solrara.simixiangceweishi.widget.SkinFloatingActionMenu
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideoAlbumActMoveDoneClosure(val act: VideoAlbumAct, val moveTypeId: Int) : Runnable {
    override fun run() {
        act.findViewById<LinearLayout>(R.id.ll_cancle).visibility = View.GONE
        act.findViewById<LinearLayout>(R.id.ll_edit).visibility = View.VISIBLE
        AnimatorUtils.hideMediaOperatingBar(act.findViewById<LinearLayout>(R.id.ll_edit_bar), 300)
        act.findViewById<TextView>(R.id.tv_title).text = act.typeName
        act.findViewById<SkinFloatingActionMenu>(R.id.floating_actionmeun_video).visibility = View.VISIBLE
        // Refresh the video count of the target album after the move
        act.lifecycleScope.launch(Dispatchers.IO){
            // Counts by loading the whole list for moveTypeId; this coroutine is not awaited, so
            // it can finish after the reload below has started.
            val videos = act.videoDao.getVideosByType(moveTypeId)
            act.videoTypeDao.updateVideoTotalCount(moveTypeId, videos.size)
        }
        // Reloads the album currently open (typeId), not the move target.
        act.loadVideoByType(act.typeId)
    }
}
