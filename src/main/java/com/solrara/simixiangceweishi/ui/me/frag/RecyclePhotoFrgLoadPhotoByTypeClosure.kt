/*
 * Loads the recycle-bin photos for RecyclePhotoFrg, branching on the vip level of the user from
 * userDao. When vipLevel is above zero, every deleted photo becomes frg.photos and display is
 * handed to RecyclePhotoFrgLoadPhotoByTypeClosure1x1 on the main thread. Otherwise photos still
 * within 30 days of deletion are kept, and older ones are deleted from photoDao on IO.
 */
package com.solrara.simixiangceweishi.ui.me.frag

import com.solrara.simixiangceweishi.data.entity.Photo
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class RecyclePhotoFrgLoadPhotoByTypeClosure(internal val frg: RecyclePhotoFrg) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val deletePhotos = AtomicReference<MutableList<Photo>?>()
        deletePhotos.set(frg.photoDao.getIsDeletePhotos() as MutableList<Photo>)
        var user = frg.userDao.getUser();
        if (user.vipLevel > 0) {
            // 当前用户为会员级别，显示所有的删除的照片包括垃圾信息
            frg.photos = deletePhotos.get()!!
            // Both this closure and the shared reference are passed so the main-thread block can
            // reach the fragment and the list.
            withContext(Dispatchers.Main, RecyclePhotoFrgLoadPhotoByTypeClosure1x1(this, deletePhotos))
        } else {
            // 当前用户为非会员，加载垃圾箱里未过期的照片（删除时间起30天内）
            scope.async {
                frg.photos = deletePhotos.get()!!.filter {
                    // A photo deleted at time t stays visible while now <= t + 2592000000, so the
                    // exact 30-day boundary counts as unexpired.
                    System.currentTimeMillis() <= it.deleteTime + 2592000000L
                }
            }.await()

            // 非会员，处理垃圾箱里已经过期的照片
            scope.async {
                // 已经过期的垃圾信息，直接删除记录
                deletePhotos.get()!!.filter { System.currentTimeMillis() > it.deleteTime + 2592000000L }.forEach {
                    // Each launch is a child of the surrounding async, so await only returns once
                    // every expired record has been deleted.
                    launch(Dispatchers.IO) {
                        frg.photoDao.deletePhoto(it)
                    }
                }
            }.await()

            // The dialog closes only on this non-vip path; the vip path leaves it to the block it
            // hands off to.
            withContext(Dispatchers.Main) {
                // 回收站只要加载完毕，就关闭对话框
                frg.loadingDialog.close();

                // map is used only for its side effect, so every kept photo gets selectStatus 1
                // before initRecyclerData reads the list.
                frg.photos.map {
                    // 将每张照片的 selectStatus 设为 1
                    it.selectStatus = 1
                }
                frg.initRecyclerData(frg.photos)
            }
        }
    }
}
