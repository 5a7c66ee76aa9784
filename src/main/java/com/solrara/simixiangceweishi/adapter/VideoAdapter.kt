/*
 * RecyclerView adapter that shows each Video as a thumbnail read from the app's files directory,
 * its duration text and a selection circle. setDatas and setOnItemClick fill lateinit fields, so
 * both must be called before items are counted, bound or clicked. A tap passes the thumbnail path
 * and the video to the listener. A long press only reports that it happened.
 */
package com.solrara.simixiangceweishi.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.solrara.simixiangceweishi.R
import com.solrara.simixiangceweishi.data.entity.Video

import java.io.File

class VideoAdapter(private val context: Context):RecyclerView.Adapter<VideoAdapter.VideoHolder>() {

    private lateinit var datas:List<Video>

    private lateinit var itemClick:OnItemClick

    var isSelectCover = false

    fun setDatas(list: List<Video>){
        datas = list
    }

    fun setOnItemClick(onItemClick: OnItemClick){
        itemClick = onItemClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoHolder {
        val inflate = LayoutInflater.from(context).inflate(R.layout.item_video, parent, false)
        return VideoHolder(inflate)
    }

    override fun getItemCount(): Int {
        return if(datas.isNotEmpty()) datas.size else 0
    }

    override fun onBindViewHolder(holder: VideoHolder, position: Int) {
        val video: Video? = datas[position]
        video?.run {
            // selectStatus 0 hides the circle, 1 shows the unselected icon and 2 the selected one.
            // Any other value changes nothing, so a recycled holder keeps whatever the previous
            // item set.
            when(video.selectStatus){
                0->{
                    holder.circleSelect.visibility = View.GONE
                }
                1->{
                    holder.circleSelect.visibility = View.VISIBLE
                    holder.circleSelect.setImageResource(R.mipmap.icon_unselect_circle)
                }
                2->{
                    holder.circleSelect.visibility = View.VISIBLE
                    holder.circleSelect.setImageResource(R.mipmap.icon_selected_circle)
                }
            }

            // For example, videoName "clip1" gives "<filesDir>/videoframe/clip1.jpg". The string
            // is never empty, so the load below always runs, whether or not the file exists.
            val imgBindPath = "${context.filesDir}/videoframe/$videoName.jpg"
            val imageView = holder.imageView
            if (imgBindPath.isNotEmpty()){
                val file = File(imgBindPath)
                Glide.with(context).load(file).into(imageView)

            }
            holder.duration.text = this.duration
            // The same path built for the thumbnail is handed to the listener, so caller and image
            // stay in step.
            holder.itemView.setOnClickListener {
               itemClick.click(imgBindPath,this)
            }

            // Returning true consumes the long press, so the click listener does not also fire for
            // it.
            holder.itemView.setOnLongClickListener {
                itemClick.longClick()
                true
            }
        }


    }

    inner class VideoHolder(view: View):RecyclerView.ViewHolder(view){
        var imageView:ImageView = view.findViewById(R.id.imageView)
        var duration:TextView = view.findViewById(R.id.duration)
        var circleSelect: ImageView = view.findViewById(R.id.circle_select)
    }

    interface OnItemClick{
        fun click(path:String,video: Video)

        fun longClick()
    }

}
