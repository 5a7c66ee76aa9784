/*
 * Shows a list of VideoType entries in a RecyclerView and picks one of two row layouts for each
 * entry. Entries with a positive totalCount use item_video_type2 and get a cover image loaded
 * through Glide. All other entries use item_video_type. Taps on a row and on its settings area are
 * passed to the listener given to setOnItemClick, which must be set before any tap.
 */
package com.solrara.simixiangceweishi.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.solrara.simixiangceweishi.R
import com.solrara.simixiangceweishi.data.entity.VideoType

import java.util.ArrayList

class VideoTypeAdapter(private val context: Context):RecyclerView.Adapter<VideoTypeAdapter.VideoTypeHolder>() {

    /**
     * Reading this lateinit property before setOnItemClick assigns it throws, so a tap before then
     * fails.
     */
    private lateinit var itemClick:OnItemClick

    /**
     * Assigning a new list calls no notify method here, so visible rows update only once the
     * adapter is notified.
     */
    var datas:List<VideoType> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoTypeHolder {
        // getItemViewType returns 1 only when the entry's totalCount is positive.
        if (viewType == 1){
            val inflate = LayoutInflater.from(context).inflate(R.layout.item_video_type2, parent, false)
            return VideoTypeHolder(inflate)
        }else{
            val inflate = LayoutInflater.from(context).inflate(R.layout.item_video_type, parent, false)
            return VideoTypeHolder(inflate)
        }
    }

    override fun getItemCount(): Int {
        return if (datas.isNotEmpty()) datas.size else 0
    }

    override fun getItemViewType(position: Int): Int {
        return if (datas.isEmpty()) 0 else {
            // For example, a totalCount of 0 gives type 0 (plain row), and a totalCount of 3 gives
            // type 1 (cover row).
            if (datas[position].totalCount <= 0) 0 else 1
        }
    }

    override fun onBindViewHolder(holder: VideoTypeHolder, position: Int) {
        val videoType = datas[position]
        holder.typeName.text = videoType.typeName
        holder.totalCount.text = "${videoType.totalCount}个视频"
        holder.itemPhoto.setOnClickListener {
            itemClick.click(datas[position])
        }

        holder.settings.setOnClickListener {

            // Passes the bound entry's id, name and count as separate values rather than the
            // VideoType itself.
            itemClick.popMenu(videoType.typeId,videoType.typeName,videoType.totalCount)
        }

        if(getItemViewType(position) == 1){
            if (videoType.imgCover.isNotEmpty()){
                Glide.with(context).load(videoType.imgCover).apply(
                    RequestOptions().transforms(CenterCrop(), RoundedCorners(context.resources.getDimension(
                        R.dimen.dp_5).toInt()))
                ).into(holder.videoCover)
            } else {
                // Clearing cancels an earlier load into this recycled view, so its old cover does
                // not stay on screen.
                Glide.with(context).clear(holder.videoCover)
            }
        }

    }

    fun setOnItemClick(onItemClick: OnItemClick){
        itemClick = onItemClick
    }

    /**
     * All five views are looked up for either layout, so both item layouts must contain every one
     * of these ids.
     */
    inner class VideoTypeHolder(view: View):RecyclerView.ViewHolder(view){
        var typeName:TextView = view.findViewById(R.id.typeName)
        var videoCover: ImageView = view.findViewById(R.id.video_cover)
        var itemPhoto: ConstraintLayout = view.findViewById(R.id.ll_item_video)
        var settings: LinearLayout = view.findViewById(R.id.ll_settings)
        var totalCount:TextView = view.findViewById(R.id.total_count)
    }

    interface OnItemClick{
        fun click(videoType: VideoType)

        fun popMenu(typeId:Int, typeName:String, totalCount:Int)
    }

}
