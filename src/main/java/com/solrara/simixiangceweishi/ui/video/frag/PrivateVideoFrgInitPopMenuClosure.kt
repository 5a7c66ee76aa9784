/*
 * Handles the choices from the directory video settings popup for PrivateVideoFrg. It can open
 * VideoAlbumAct in cover-selection mode, show a message as a toast, or delete an album in a
 * coroutine on the IO dispatcher.
 */
package com.solrara.simixiangceweishi.ui.video.frag

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.solrara.simixiangceweishi.ui.video.VideoAlbumAct
import com.solrara.simixiangceweishi.widget.DirVideoSettingsPop
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PrivateVideoFrgInitPopMenuClosure(val fragment: PrivateVideoFrg) :
    DirVideoSettingsPop.PopMenuSelectListener {
    override fun changeCoverPicture(typeId: Int, typeName: String, totalCount: Int) {
        val intent = Intent(fragment.requireActivity(), VideoAlbumAct::class.java)
        val extras = Bundle()
        extras.putInt("typeId", typeId)
        extras.putString("typeName", typeName)
        extras.putBoolean("isSelectCover", true)
        extras.putInt("totalCount", totalCount)
        intent.putExtras(extras)
        // Launching through the fragment's startActivityLaunch lets the fragment's registered
        // result callback receive what VideoAlbumAct returns.
        fragment.startActivityLaunch.launch(intent)
    }

    override fun defaultPhotoAction(msg: String) {
        fragment.toast(msg)
    }

    override fun deletePhotoAlbum(typeId: Int) {
        // The delete block runs in lifecycleScope on Dispatchers.IO, so it stays off the main
        // thread and is tied to the fragment's lifecycle.
        fragment.lifecycleScope.launch(
            Dispatchers.IO,
            block = PrivateVideoFrgDeleteAlbumClosure(fragment, typeId)
        )
    }
}
