/*
 * Handles an activity result by acting only on result code 200: it reads the chosen cover path and
 * type id from the extras and stores that cover for the type on IO.
 */
package com.solrara.simixiangceweishi.ui.video.frag

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class PrivateVideoFrgOnCreateClosure(private val frg: PrivateVideoFrg) :
    ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        val data = result.data
        if (result.resultCode == 200) {
            val coverPath = data?.extras?.getString("select_path")
            // Without result data this stays null; Bundle.getInt gives 0 when the key is missing.
            val typeId = data?.extras?.getInt("typeId")
            frg.lifecycleScope.launch(Dispatchers.IO) {
                frg.videoTypeDao.updateVideoCoverByTypeId(typeId, coverPath!!)
            }
        }
    }

}
