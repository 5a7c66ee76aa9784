/*
 * Suspend function object that, for the given fragment, runs a permission check with request code
 * 101 (recordVideo is the callback), then closes the video floating action menu.
 */
package com.solrara.simixiangceweishi.ui.video.frag

import com.solrara.simixiangceweishi.R
import com.solrara.simixiangceweishi.utils.GlobalUtil
import com.solrara.simixiangceweishi.widget.SkinFloatingActionMenu
import kotlinx.coroutines.CoroutineScope

class PrivateVideoFrgOnClickClosure3x1(private val fragment: PrivateVideoFrg) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(fragment) {
            GlobalUtil.checkNecessaryPermissions(requireActivity(), 101) {
                recordVideo()
            }
            // Outside the callback, so the menu closes whether or not the callback runs.
            requireView().findViewById<SkinFloatingActionMenu>(R.id.floating_actionmeun_video).close(true)
        }
    }
}
