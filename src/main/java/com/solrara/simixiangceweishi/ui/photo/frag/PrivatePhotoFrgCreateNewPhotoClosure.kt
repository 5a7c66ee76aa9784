/*
 * Creates a named private album: on the IO dispatcher it inserts a PhotoType whose id follows the
 * last stored one, then shows a toast or creates the album's directory depending on the insert
 * result.
 */
package com.solrara.simixiangceweishi.ui.photo.frag

import androidx.lifecycle.lifecycleScope
import com.solrara.simixiangceweishi.core.DIRManager
import com.solrara.simixiangceweishi.data.entity.PhotoType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * 后台创建属于自己的私有相册
 */
internal class PrivatePhotoFrgCreateNewPhotoClosure(
    private val frg: PrivatePhotoFrg,
    private val name: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Holds the insert result; -100 is only read if the insert never assigns it.
        var result = -100
        val jobA = frg.lifecycleScope.async(Dispatchers.IO) {
            val photoType = frg.photoTypeDao.getLastPhotoTypeId()
            // 新插入一条创建相册的记录
            val id = photoType.typeId + 1
            val photoTypeEntity = PhotoType(name, "", id, 0, System.currentTimeMillis())
            result = frg.photoTypeDao.insertPhotoType(photoTypeEntity).toInt()
            Unit
        }

        // Waiting here makes sure the IO block has written result before it is checked.
        jobA.await()
        // A result of -1 is treated as a duplicate album name, so no directory is created.
        if (result == -1) {
            frg.toast("不能创建同名相册")
        } else {
            DIRManager.createPrivatePhotoByTypeName(frg.requireActivity(), name)
        }
    }
}
