/*
 * Reads the stored photos and the user, then decides on the main thread whether the selected
 * recycled photos may be restored. If vipLevel is above zero, a confirm dialog always opens, and
 * confirming calls frg.reduction(). Otherwise the dialog opens only if stored plus selected photos
 * stay within vip0MaxPhotos, or else a toast explains the limit. With nothing selected, it only
 * shows a toast.
 */
package com.solrara.simixiangceweishi.ui.me.frag

import com.solrara.simixiangceweishi.utils.showTipsRecyclerDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RecyclePhotoFrgOnClickClosure3(private val frg: RecyclePhotoFrg) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var photoList = frg.photoDao.getPhotos();
        var user = frg.userDao.getUser();
        var vipLevel = user.vipLevel;

        withContext(Dispatchers.Main) {
            if (frg.selectedCount > 0) {
                // 收集完需要还原的照片后，进行逻辑分析
                // 一、会员用户不存在还原上限，可以直接还原
                // 二、非会员用户，需要验证还原上限
                if (vipLevel > 0) {
                    // 会员用户，可以直接还原，直接弹框
                    frg.requireContext().showTipsRecyclerDialog("确定要恢复吗", "恢复") {
                        frg.reduction()
                    }
                } else {
                    // 还原的照片总量+已经存在的相册照片总量如超过阈值，不支持还原。
                    var total = photoList.size + frg.selectedCount;
                    // Example: 90 stored plus 15 selected gives 105, which exceeds a limit of 100.
                    // A total equal to the limit still passes.
                    if (total > user.vip0MaxPhotos) {
                        frg.toast("您是非VIP会员，恢复后的相册总容量已超过${user.vip0MaxPhotos}张，无法进行恢复操作")
                    } else {
                        // 弹框提示是否还原
                        frg.requireContext().showTipsRecyclerDialog("确定要恢复吗", "恢复") {
                            frg.reduction()
                        }
                    }
                }
            } else {
                frg.toast("请先选择照片")
            }
        }
    }
}
