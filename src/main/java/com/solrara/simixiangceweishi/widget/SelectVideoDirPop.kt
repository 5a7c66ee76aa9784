/*
 * Bottom-sliding popup for choosing the video collection to move into. On every show, the
 * collections are read again on the shared single background thread, minus the one whose typeId
 * this popup was built with. contentView.post brings the result back to the main thread to replace
 * the list, show or hide the empty-state text and refresh the adapter. A tapped row reports its
 * typeId to the listener, then dismisses the popup.
 */
package com.solrara.simixiangceweishi.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solrara.simixiangceweishi.R
import com.solrara.simixiangceweishi.data.dao.VideoTypeDao
import com.solrara.simixiangceweishi.data.db.DbManager
import com.solrara.simixiangceweishi.data.entity.VideoType
import com.solrara.simixiangceweishi.utils.ioThread
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig

/**
 * @Description ：移动视频时选择目标视频合集的popup，列出当前合集以外的合集，点选即移动
 */
class SelectVideoDirPop(context: Context, private val typeId: Int) : BasePopupWindow(context) {

    private val videoTypeDao: VideoTypeDao = DbManager.getVideoTypeDao(context)

    /**
     * Written only on the main thread in the post callback, so the adapter never reads it
     * mid-change; it stays empty until the first load, so nothing is listed before then.
     */
    private var videoTypes: List<VideoType> = ArrayList()

    private var listener: DirSelectListener? = null

    private val dirAdapter = DirAdapter()

    private lateinit var tvNoDir: TextView

    init {
        setContentView(createPopupById(R.layout.pop_select_video_dir))
    }

    fun setDirSelectListener(listener: DirSelectListener) {
        this.listener = listener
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
        tvNoDir = contentView.findViewById(R.id.tv_no_dir)
        val rvDir = contentView.findViewById<RecyclerView>(R.id.rv_dir)
        rvDir.layoutManager = LinearLayoutManager(context)
        rvDir.adapter = dirAdapter
    }

    override fun onShowing() {
        super.onShowing()
        //每次弹出时重新读取视频合集列表
        ioThread {
            // For example, with collections 4 and 7 and the popup opened for 7, only 4 is left;
            // with 7 alone, the list is empty and tv_no_dir becomes visible.
            val types = videoTypeDao.getVideoTypes().filter { it.typeId != typeId }
            contentView.post {
                videoTypes = types
                tvNoDir.visibility = if (types.isEmpty()) View.VISIBLE else View.GONE
                dirAdapter.notifyDataSetChanged()
            }
        }
    }

    interface DirSelectListener {
        /**
         * 把选中的视频移动到合集typeId
         */
        fun moveVideo(typeId: Int)
    }

    private inner class DirAdapter : RecyclerView.Adapter<DirAdapter.DirHolder>() {

        inner class DirHolder(view: View) : RecyclerView.ViewHolder(view) {
            val typeName: TextView = view.findViewById(android.R.id.text1)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DirHolder {
            // simple_list_item_1 is the platform one-line row, whose single TextView has id
            // android.R.id.text1 and is read by DirHolder.
            val view = LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
            return DirHolder(view)
        }

        override fun getItemCount(): Int = videoTypes.size

        override fun onBindViewHolder(holder: DirHolder, position: Int) {
            val videoType = videoTypes[position]
            holder.typeName.text = videoType.typeName
            holder.itemView.setOnClickListener {
                // The listener is optional; without one, tapping only dismisses the popup.
                listener?.moveVideo(videoType.typeId)
                dismiss()
            }
        }
    }
}
