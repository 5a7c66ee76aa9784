/*
 * Reacts to choices in the folder settings popup. It opens PhotoAlbumAct to pick a new cover, logs
 * and toasts messages, or deletes an album's records on a background thread.
 */
package com.solrara.simixiangceweishi.ui.photo.frag

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.solrara.simixiangceweishi.ui.photo.PhotoAlbumAct
import com.solrara.simixiangceweishi.utils.LogUtils
import com.solrara.simixiangceweishi.widget.DirSettingsPop
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PrivatePhotoFrgInitPopMenuClosure internal constructor(private val frg: PrivatePhotoFrg) :
    DirSettingsPop.PopMenuSelectListener {
    override fun changeCoverPicture(typeId: Int, typeName: String, totalCount: Int) {
        // Opens PhotoAlbumAct in cover-selection mode through the fragment's launcher, with the
        // album id, name and photo count as extras.
        val intent = Intent(frg.requireActivity(), PhotoAlbumAct::class.java)
        val bundle = Bundle()
        bundle.putInt("typeId", typeId)
        bundle.putString("typeName", typeName)
        bundle.putBoolean("isSelectCover", true)
        bundle.putInt("totalCount", totalCount)
        intent.putExtras(bundle)
        frg.startActivityLaunch.launch(intent)
    }

    override fun defaultPhotoAction(msg: String) {
        LogUtils.e("msg = $msg")
        frg.toast(msg)
    }

    override fun deletePhotoAlbum(typeId: Int) {
        // Fire-and-forget on IO: the type record is deleted first, then its photos, which also
        // receive the current time in milliseconds.
        frg.lifecycleScope.launch(Dispatchers.IO) {
            frg.photoTypeDao.deletePhotoByTypeId(typeId)
            frg.photoDao.deleteAllPhotoByTypeId(typeId, System.currentTimeMillis())
        }
    }
}
