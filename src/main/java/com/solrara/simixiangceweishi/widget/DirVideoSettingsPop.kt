/*
 * Shows a bottom-sliding popup menu for one album, with rename, cover and delete actions. The
 * caller sets typeId, typeName and totalCount and registers a listener before showing it. Rename
 * writes the new name through the DAO and creates a directory on a background thread. Cover and
 * delete are handed to the listener. Album 0 is refused with a message instead.
 */
package com.solrara.simixiangceweishi.widget

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.animation.Animation
import com.solrara.simixiangceweishi.R
import com.solrara.simixiangceweishi.core.DIRManager
import com.solrara.simixiangceweishi.data.dao.VideoDao
import com.solrara.simixiangceweishi.data.dao.VideoTypeDao
import com.solrara.simixiangceweishi.utils.ioThread
import com.solrara.simixiangceweishi.utils.showDeleteDialog
import com.solrara.simixiangceweishi.utils.showRenameDialog
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig

/**
 * @Description ：相册设置popup
 */
class DirVideoSettingsPop : BasePopupWindow {

    /**
     * Set only by the three-argument constructor, so with the one-argument constructor the rename
     * update is skipped by the safe call.
     */
    private var videoTypeDao: VideoTypeDao? = null

    private lateinit var videoDao: VideoDao

    private val context: Context

    /**
     * -1 means no album is chosen, so rename and delete do nothing. 0 is the default album, which
     * is refused through defaultPhotoAction.
     */
    var typeId: Int = -1

    var typeName: String = ""

    var totalCount: Int = 0

    /**
     * Must be set through setPopMenuSelectListener before any button is tapped, or reading it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: PopMenuSelectListener

    constructor(context: Context) : super(context) {
        this.context = context
        // The content view is set here, so onViewCreated can find the rename, cover and delete
        // views in pop_dir_settings.
        setContentView(onCreateContentView())
    }

    constructor(context: Activity, videoTypeDao: VideoTypeDao, videoDao: VideoDao) : this(context) {
        this.videoTypeDao = videoTypeDao
        this.videoDao = videoDao
    }

    fun setPopMenuSelectListener(listener: PopMenuSelectListener) {
        this.listener = listener
    }

    fun onCreateContentView(): View {
        return createPopupById(R.layout.pop_dir_settings)
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(
                TranslationConfig()
                    .from(Direction.BOTTOM)
            )
            .toShow()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        //重命名
        contentView.findViewById<View>(R.id.rename)
            .setOnClickListener {
                if (typeId >= 0) {
                    if (typeId == 0) {
                        // 默认相册
                        listener.defaultPhotoAction("默认相册不能重命名")
                    } else {
                        // `it` is the name entered in the dialog. The DB update and directory
                        // creation run inside ioThread, off the calling thread.
                        context.showRenameDialog(typeName) {
                            ioThread {
                                videoTypeDao?.updateTypeNameByTypeId(typeId, it)
                                DIRManager.createPrivateVideoByDirName(context, it)
                            }
                        }
                    }
                }
                // Runs on every tap, whatever the branch, so the popup closes while the rename
                // dialog is still open.
                dismiss()
            }
        //封面
        contentView.findViewById<View>(R.id.cover)
            .setOnClickListener {
                // Passes the current fields without the typeId check that rename and delete use,
                // so -1 or 0 reach the listener as they are.
                listener.changeCoverPicture(typeId, typeName, totalCount)
                dismiss()
            }
        //删除相册
        contentView.findViewById<View>(R.id.delete)
            .setOnClickListener { v: View ->
                if (typeId >= 0) {
                    if (typeId == 0) {
                        //默认相册
                        listener.defaultPhotoAction("默认相册不能删除")
                    } else {
                        // Only asks for confirmation. The album is actually deleted by the
                        // listener.
                        context.showDeleteDialog(context.resources.getString(R.string.tips_video_delete)) {
                            listener.deletePhotoAlbum(typeId)
                        }

                    }
                }
                dismiss()
            }
    }

    interface PopMenuSelectListener {
        /**
         * 修改相册封面
         */
        fun changeCoverPicture(typeId: Int, typeName: String, totalCount: Int)

        /**
         * 删除相册
         */
        fun deletePhotoAlbum(typeId: Int)

        /**
         * 默认相册操作
         */
        fun defaultPhotoAction(msg: String)
    }

}
