/*
 * On a result code of 200, reads the selected path and type id from the result's extras and saves
 * that path as the type's cover through the fragment's DAO.
 */
package com.solrara.simixiangceweishi.ui.photo.frag

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class PrivatePhotoFrgOnCreateClosure(val frg: PrivatePhotoFrg): ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        val data = result.data
        if (result.resultCode == 200) {
            // 回调获取封面路径并设置到数据库中
            val selectPath = data?.extras?.getString("select_path")
            val typeId = data?.extras?.getInt("typeId")
            // The database write runs on the IO dispatcher, scoped to the fragment's lifecycle.
            frg.lifecycleScope.launch(Dispatchers.IO) {
                frg.photoTypeDao.updatePhotoCoverByTypeId(typeId, selectPath!!)
            }
        }
    }
}
