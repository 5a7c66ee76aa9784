/*
 * Offers rename, change-cover and delete actions for one photo album, in a popup that slides up
 * from the bottom. Callers set typeId, typeName and totalCount and register a
 * PopMenuSelectListener before showing it. Rename writes through PhotoTypeDao on an IO thread,
 * while cover and delete are passed back to the listener. Each button dismisses the popup after
 * acting.
 */
package com.solrara.simixiangceweishi.widget

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.animation.Animation
import com.solrara.simixiangceweishi.R
import com.solrara.simixiangceweishi.core.DIRManager
import com.solrara.simixiangceweishi.data.dao.PhotoDao
import com.solrara.simixiangceweishi.data.dao.PhotoTypeDao
import com.solrara.simixiangceweishi.utils.ioThread
import com.solrara.simixiangceweishi.utils.showDeleteDialog
import com.solrara.simixiangceweishi.utils.showRenameDialog
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig

class DirSettingsPop(context: Context) : BasePopupWindow(context) {
    /**
     * Stays -1 until set, and rename and delete act only for values of 0 or more. 0 marks the
     * default album, which is refused with a message.
     */
    var typeId = -1
    var typeName = ""
    private var photoTypeDao: PhotoTypeDao? = null
    private lateinit var photoDao: PhotoDao
    var totalCount = 0
    val popContext: Context
    /**
     * Only this constructor supplies the DAOs. With the single-argument constructor, photoTypeDao
     * stays null and rename skips the database update.
     */
    constructor(context: Activity, photoTypeDao: PhotoTypeDao, photoDao: PhotoDao): this(context) {
        this.photoTypeDao = photoTypeDao
        this.photoDao = photoDao
    }

    /**
     * Must be set before any tap, because the cover action and the default-album paths call it
     * unconditionally.
     */
    private lateinit var listener: PopMenuSelectListener

    fun setPopMenuSelectListener(listener: PopMenuSelectListener) {
        this.listener = listener
    }

    fun onCreateContentView(): View {
        val view: View = createPopupById(R.layout.pop_dir_settings)
        return view
    }

    override fun onCreateShowAnimation(): Animation? {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig().from(Direction.BOTTOM)).toShow()
    }

    override fun onViewCreated(contentView: View){
        super.onViewCreated(contentView)
        contentView.findViewById<View>(R.id.rename).setOnClickListener{
            if (typeId >= 0) {
                if (typeId == 0){
                    listener.defaultPhotoAction("默认相册不能重命名")
                }else{
                    popContext.showRenameDialog(typeName){ newName ->
                        ioThread{
                            photoTypeDao?.updateTypeNameByTypeId(typeId, newName)
                            DIRManager.createPrivatePhotoByTypeName(popContext, newName)
                        }
                    }
                }
            }
            dismiss()
        }
        contentView.findViewById<View>(R.id.cover).setOnClickListener{
            listener.changeCoverPicture(typeId, typeName,totalCount)
            dismiss()
        }
        contentView.findViewById<View>(R.id.delete).setOnClickListener{
            if (typeId >= 0) {
                if (typeId == 0){
                    listener.defaultPhotoAction("默认相册不能删除")
                } else{
                    var string = popContext.resources.getString(R.string.tips_photo_delete)
                    popContext.showDeleteDialog(string){
                        listener.deletePhotoAlbum(typeId)
                    }
                }
            }
            dismiss();
        }
    }

    init {
        // Init runs as part of the primary constructor, so the layout is set before the secondary
        // constructor assigns the DAOs, which are read only on click.
        popContext = context
        setContentView(onCreateContentView())
    }

    public interface PopMenuSelectListener {
        fun deletePhotoAlbum(typeId: Int)
        fun changeCoverPicture(typeId: Int, typeName: String, totalCount: Int)
        fun defaultPhotoAction(msg: String)
    }
}
