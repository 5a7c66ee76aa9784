/*
 * Bottom-sliding popup for choosing the photo album to move into. Each time it shows, the albums
 * are re-read on the shared background thread and the popup's own album is left out.
 * contentView.post hands the result to the main thread, which swaps the list, toggles the
 * empty-state text and refreshes the adapter. Tapping a row passes that album's typeId to the
 * listener and dismisses the popup.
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
import com.solrara.simixiangceweishi.data.dao.PhotoTypeDao
import com.solrara.simixiangceweishi.data.db.DbManager
import com.solrara.simixiangceweishi.data.entity.PhotoType
import com.solrara.simixiangceweishi.utils.ioThread
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig

/**
 * @Description ：移动照片时选择目标相册的popup，列出当前相册以外的相册，点选即移动
 */
class SelectDirPop(context: Context, private val typeId: Int) : BasePopupWindow(context) {

    private val photoTypeDao: PhotoTypeDao = DbManager.getPhotoTypeDao(context)

    /**
     * Replaced only on the main thread inside the post callback, so binding never sees it change;
     * it stays empty until the first load finishes, so no rows show before then.
     */
    private var photoTypes: List<PhotoType> = ArrayList()

    private var listener: DirSelectListener? = null

    private val dirAdapter = DirAdapter()

    private lateinit var tvNoDir: TextView

    init {
        setContentView(createPopupById(R.layout.pop_select_dir))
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
        //每次弹出时重新读取相册列表
        ioThread {
            // For example, with albums 1, 2 and 3 and the popup opened for album 2, albums 1 and 3
            // are listed; if album 2 is the only one, the list is empty and tv_no_dir shows.
            val types = photoTypeDao.getPhotoTypes().filter { it.typeId != typeId }
            contentView.post {
                photoTypes = types
                tvNoDir.visibility = if (types.isEmpty()) View.VISIBLE else View.GONE
                dirAdapter.notifyDataSetChanged()
            }
        }
    }

    interface DirSelectListener {
        /**
         * 把选中的照片移动到相册typeId
         */
        fun movePhoto(typeId: Int)
    }

    private inner class DirAdapter : RecyclerView.Adapter<DirAdapter.DirHolder>() {

        inner class DirHolder(view: View) : RecyclerView.ViewHolder(view) {
            val typeName: TextView = view.findViewById(android.R.id.text1)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DirHolder {
            // The platform one-line item layout holds a TextView with id android.R.id.text1, which
            // DirHolder reads.
            val view = LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
            return DirHolder(view)
        }

        override fun getItemCount(): Int = photoTypes.size

        override fun onBindViewHolder(holder: DirHolder, position: Int) {
            val photoType = photoTypes[position]
            holder.typeName.text = photoType.typeName
            holder.itemView.setOnClickListener {
                // With no listener set, a tap only closes the popup.
                listener?.movePhoto(photoType.typeId)
                dismiss()
            }
        }
    }
}
