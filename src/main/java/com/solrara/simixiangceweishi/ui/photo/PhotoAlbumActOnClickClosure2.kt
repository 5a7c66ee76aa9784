/*
 * Reloads every photo into act.totalPhotos and reads the user off the main thread, then on
 * Dispatchers.Main either stops at the free-tier photo cap or starts the image pick through
 * act.pickImage. Both branches close the floating action menu, so the menu never stays open after
 * this click.
 */
package com.solrara.simixiangceweishi.ui.photo

import com.solrara.simixiangceweishi.R
import com.solrara.simixiangceweishi.data.entity.Photo
import com.solrara.simixiangceweishi.data.event.SwitchVipEvent
import com.solrara.simixiangceweishi.utils.GlobalUtil
import com.solrara.simixiangceweishi.utils.showVipTips
import com.solrara.simixiangceweishi.widget.SkinFloatingActionMenu

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

internal class PhotoAlbumActOnClickClosure2(
    val act: PhotoAlbumAct
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        act.totalPhotos = act.photoDao.getPhotos() as MutableList<Photo>
        val user = act.userDao.getUser()
        withContext(Dispatchers.Main){

            // With vip0MaxPhotos at 50, a 50th stored photo already takes this branch, so nothing
            // more can be added.
            if(act.totalPhotos.size >= user.vip0MaxPhotos){
                act.findViewById<SkinFloatingActionMenu>(R.id.floating_actionmeun_photo).close(true)
                act.showVipTips(0, user.vip0MaxPhotos){
                    EventBus.getDefault().post(SwitchVipEvent())
                    act.finish()//退出当前相册
                }
            }else{
                act.isSelectorPhoto = true
                // Request code 100 keeps this permission check apart from the camera path's 101,
                // and pickImage is passed in as the callback.
                GlobalUtil.checkNecessaryPermissions(act, 100) { act.pickImage() }
                act.findViewById<SkinFloatingActionMenu>(R.id.floating_actionmeun_photo).close(true)
            }
        }
    }
}
