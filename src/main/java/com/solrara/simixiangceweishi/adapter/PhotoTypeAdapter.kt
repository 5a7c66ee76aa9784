/*
 * Lists photo categories in a RecyclerView, choosing between two row layouts by whether a category
 * holds any photos. getItemViewType returns 1 for a positive totalCount, and onCreateViewHolder
 * then inflates item_photo_type2 for type 1 and item_photo_type otherwise. onBindViewHolder loads
 * a rounded cover with Glide only for type 1 rows. Taps on a row and on its settings area go to
 * the OnItemClick given to setOnItemClick, which must be set before any tap because that field is
 * lateinit.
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
import com.solrara.simixiangceweishi.data.entity.PhotoType

class PhotoTypeAdapter(private val context: Context) : RecyclerView.Adapter<PhotoTypeAdapter.PhotoTypeHolder>() {

    interface OnItemClick {
        fun click(photoType: PhotoType)

        fun popMenu(typeId: Int, typeName: String, totalCount: Int)
    }

    private lateinit var itemClick: OnItemClick

    /**
     * Starts as an empty list, so getItemCount returns 0 before setDatas is ever called.
     */
    private var datas: List<PhotoType> = arrayListOf()

    fun getDatas(): List<PhotoType> {
        return datas
    }

    fun setDatas(datas: List<PhotoType>) {
        this.datas = datas
    }


    /**
     * Both row layouts are wrapped by this one holder, so each must contain all five view ids or
     * construction fails when a non-null field gets no view.
     */
    inner class PhotoTypeHolder(view: View) : RecyclerView.ViewHolder(view) {
        var typeName: TextView = view.findViewById(R.id.typeName)
        var photoCover: ImageView = view.findViewById(R.id.photo_cover)
        var itemPhoto: ConstraintLayout = view.findViewById(R.id.ll_item_photo)

        var settings: LinearLayout = view.findViewById(R.id.ll_settings)

        var totalCount: TextView = view.findViewById(R.id.total_count)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : PhotoTypeHolder {

        val holder = if (viewType == 1) {
            val view: View = LayoutInflater.from(context).inflate(R.layout.item_photo_type2, parent, false)
            PhotoTypeHolder(view)
        } else {
            val view: View = LayoutInflater.from(context).inflate(R.layout.item_photo_type, parent, false)
            PhotoTypeHolder(view)
        }
        return holder
    }

    override fun getItemCount(): Int {
        return if (!datas.isNullOrEmpty()) {
            datas.size
        } else {
            0
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (!datas.isNullOrEmpty()) {
            val photoType = datas[position]
            // For example, totalCount 3 gives type 1 and totalCount 0 gives type 0.
            if (photoType.totalCount > 0) {
                return 1
            }
            0
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: PhotoTypeHolder, position: Int) {
        val photoType = datas[position]
        holder.typeName.text = photoType.typeName
        holder.totalCount.text = "${photoType.totalCount}张照片"
        holder.itemPhoto.setOnClickListener {
            // Looks the item up in the current list at tap time rather than using the one captured
            // at bind, so after setDatas it returns whatever item now sits at the bound position.
            itemClick.click(getDatas()[position])
        }
        holder.settings.setOnClickListener {
            itemClick.popMenu(photoType.typeId, photoType.typeName, photoType.totalCount)
        }

        if (getItemViewType(position) == 1 && photoType.imgCover.isNotEmpty()) {
            // Center crop runs before rounding, with the corner radius taken from the dp_5
            // dimension in pixels and truncated to Int.
            Glide.with(context)
                .load(photoType.imgCover)
                .apply(RequestOptions().transforms(CenterCrop(),RoundedCorners(context.resources.getDimension(R.dimen.dp_5).toInt()))).into(holder.photoCover)
        } else if (getItemViewType(position) == 1) {
            // A type 1 row with an empty cover clears any pending request and image, so a recycled
            // holder does not keep an earlier category's cover.
            Glide.with(context).clear(holder.photoCover)
        }

    }

    fun setOnItemClick(onItemClick: OnItemClick) {
        this.itemClick = onItemClick
    }
}
