/*
 * Shows a list of Photo records as image tiles. Each image is loaded with Glide from its
 * photoBoxPath file, and selectStatus picks how its selection circle is drawn. Callers must call
 * setDatas and setOnItemClick before the list is bound, since both fields are lateinit and are
 * read in getItemCount and on taps. A click hands back the path, the whole list and the position
 * through OnItemClick, while a long press only signals the event.
 */
package com.solrara.simixiangceweishi.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.solrara.simixiangceweishi.R
import com.solrara.simixiangceweishi.data.entity.Photo
import java.io.File

class PhotoAdapter(private val context: Context)  : RecyclerView.Adapter<PhotoAdapter.PhotoHolder>() {
    private lateinit var datas: List<Photo>

    var isSelectCover : Boolean = false

    interface OnItemClick {
       fun click(pathBox: String, datas: List<Photo>, position: Int)

       fun longClick()
    }

    private lateinit var itemClick: OnItemClick

    fun setOnItemClick(onItemClick: OnItemClick) {
        this.itemClick = onItemClick
    }

    /**
     * Keeps the given list by reference and does not call notifyDataSetChanged, so the caller must
     * refresh the view itself.
     */
    fun setDatas(list: List<Photo>) {
        this.datas = list
    }


    inner class PhotoHolder(view: View) : RecyclerView.ViewHolder(view) {

        var imageView: ImageView = view.findViewById(R.id.imageView)

        var circleSelect: ImageView = view.findViewById(R.id.circle_select)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_photo, parent, false)
        return PhotoHolder(view)
    }

    override fun getItemCount() = if (datas.isNotEmpty()) {
        datas.size
    } else {
        0
    }

    override fun onBindViewHolder(holder: PhotoHolder, position: Int) {
        val photo = datas[position]
        val imageView = holder.imageView
        photo?.let {
             // 0 hides the circle, 1 shows it empty and 2 shows it checked; any other value leaves
             // the circle as the recycled holder last had it.
             when (it.selectStatus) {
                0 -> {
                    holder.circleSelect.visibility = View.GONE
                }
                1 -> {
                    holder.circleSelect.visibility = View.VISIBLE
                    holder.circleSelect.setImageResource(R.mipmap.icon_unselect_circle)
                }
                2 -> {
                    holder.circleSelect.visibility = View.VISIBLE
                    holder.circleSelect.setImageResource(R.mipmap.icon_selected_circle)
                }
            }
            val file = File(it.photoBoxPath)
            Glide.with(context).load(file).into(imageView)

            holder.itemView.setOnClickListener { itemClick.click(photo.photoBoxPath, datas,  position) }

            holder.itemView.setOnLongClickListener {
                itemClick.longClick()
                // Returning true consumes the long press, so a normal click is not also fired.
                true
            }
        }
    }
}
