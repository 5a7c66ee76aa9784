/*
 * Works as a suspend callback over RecyclePhotoFrg, running each step only after the previous one
 * has been awaited. On the fragment's lifecycle scope with the IO dispatcher it restores type
 * rows, then photo rows, then recounts each affected type. Type 0 is recounted in the caller's
 * scope, and a reload closure is posted one second later.
 */
package com.solrara.simixiangceweishi.ui.me.frag

import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.solrara.simixiangceweishi.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

//还原
//恢复选中的照片及其所属相册，并根据相册内照片条数更新相册总数
internal class RecyclePhotoFrgReductionClosure(private val frg: RecyclePhotoFrg) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        frg.lifecycleScope.async(Dispatchers.IO) {
            val photoIdList= ArrayList<Long>()
            // The LinkedHashSet keeps each type id once, in first-seen order, so several photos
            // from one album give one restore and one recount.
            val typeIdList= LinkedHashSet<Int>()
            frg.photos.filter { it.selectStatus==2 }.also {
                it.forEach {
                    photoIdList.add(it.photoId)
                    typeIdList.add(it.type)
                }
            }
            val reductionTypeAsync=async { frg.photoTypeDao.reducationByTypeId(typeIdList.toIntArray()) }
            reductionTypeAsync.await()
            val reductionPhotoAsync = async {
                frg.photoDao.reductionPhoto(photoIdList.toLongArray())
            }
            reductionPhotoAsync.await()
            val updateCountAsync = async {
                // This runs only after the photo restore has been awaited, so each count reads the
                // rows as they stand afterwards.
                for(type in typeIdList.toIntArray()){
                    val photos=frg.photoDao.getPhotosByType(type)
                    frg.photoTypeDao.updatePhotoTotalCount(type,photos.size)//把相册表的照片数量更新成最新的
                }
            }
            updateCountAsync.await()
            return@async
        }.await()
        scope.async {
            frg.photoDao.getPhotosByType(0).also {
                frg.photoTypeDao.updatePhotoTotalCount(0,it.size)
            }
        }.await()
        // The non-null assertion throws if the fragment has no view at this point.
        frg.view!!.findViewById<LinearLayout>(R.id.ll_delete_recycle)
            .postDelayed(RecyclePhotoFrgReloadClosure(frg), 1000)
    }
}
