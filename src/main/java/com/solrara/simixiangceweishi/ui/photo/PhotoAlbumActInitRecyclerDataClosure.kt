/*
 * Handles taps and long presses on photo items for PhotoAlbumAct, reading and changing that
 * activity's mode flags and data. Outside edit mode, a tap either opens PhotoPreviewAct with the
 * list and position, or, in cover-select mode, returns the tapped path and typeId as the
 * activity's result. In edit mode, a tap toggles the selection of matching photos and republishes
 * the list through the view model. A long press calls the activity's edit().
 */
package com.solrara.simixiangceweishi.ui.photo

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.solrara.simixiangceweishi.adapter.PhotoAdapter
import com.solrara.simixiangceweishi.data.entity.Photo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PhotoAlbumActInitRecyclerDataClosure(private val act: PhotoAlbumAct) : PhotoAdapter.OnItemClick {

    override fun click(pathBox: String, datas: List<Photo>, position: Int) {
        if (!act.isEdit) {
            if (!act.isSelectCover) {
                act.isGotoPreview = true
                // The album type is looked up off the main thread so the tapped photo can be
                // flagged when its box path equals the album's current cover.
                act.lifecycleScope.launch(Dispatchers.IO) {
                    val type =
                        act.photoTypeDao.getPhotoTypeByTypeId(act.typeId)
                    var isCoverPhoto = false
                    if (type!!.imgCover == datas[position].photoBoxPath) {
                        isCoverPhoto =
                            true
                    }
                    val i =
                        Intent(
                            act,
                            PhotoPreviewAct::class.java
                        )
                    val b = Bundle()
                    b.putParcelableArrayList("photos", datas as java.util.ArrayList<Photo>)
                    b.putInt("position", position)
                    b.putBoolean("isCoverPhoto", isCoverPhoto)
                    i.putExtras(b)
                    act.startActivityLaunch.launch(i)
                }
            } else {
                // The path and typeId are written into the activity's own incoming intent and
                // returned with result code 200; if that intent has no extras, nothing is added
                // and it is returned unchanged.
                val intent = act.intent
                val bundle =
                    intent.extras
                bundle?.putString(
                    "select_path",
                    pathBox
                )
                bundle?.putInt("typeId", act.typeId)
                if (bundle != null) {
                    act.intent.putExtras(bundle)
                }
                act.setResult(200, act.intent)
                act.finish()
            }
        } else {
            val photo = datas[position]
            // Matching is by photoPath, so if the same path appears twice in the list, both
            // entries flip together.
            val photos = datas.filter {
                it.photoPath == photo.photoPath
            }
            // Toggle the selection state of every entry for the same photo
            for (p in photos) {
                // A status of 1 becomes 2, and any other value becomes 1.
                if (p.selectStatus == 1) {
                    p.selectStatus = 2
                } else {
                    p.selectStatus = 1
                }
            }
            // Assigning the list again notifies observers even though the same list object was
            // changed in place.
            act.photoViewModel.photoEntitys.value = datas
        }
    }

    override fun longClick() {
        act.edit()
    }
}
