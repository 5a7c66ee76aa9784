/*
 * RecyclerView adapter that shows a list of AppTheme entries, each as a colored swatch, its name
 * and a check image. setDatas and setItemClickListener must both be called before the list is laid
 * out or tapped, because each stores into a lateinit field that throws if read first. A tap on a
 * row passes that row's theme to the listener.
 */
package com.solrara.simixiangceweishi.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solrara.simixiangceweishi.R
import com.solrara.simixiangceweishi.data.entity.AppTheme

class ThemeAdapter(private val context: Context):RecyclerView.Adapter<ThemeAdapter.ThemeViewHolder>() {

    /**
     * The list is kept by reference, so later changes to it only appear after the caller notifies
     * the adapter.
     */
    private lateinit var datas:List<AppTheme>

    private lateinit var itemClickListener: ItemClickListener

    fun setItemClickListener(listener: ItemClickListener){
        itemClickListener = listener
    }

    fun setDatas(list: List<AppTheme>){
        datas = list
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeViewHolder {
        val inflate = LayoutInflater.from(context).inflate(R.layout.item_theme, parent, false)
        return ThemeViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: ThemeViewHolder, position: Int) {
        val theme: AppTheme = datas[position]
        // Color.parseColor throws IllegalArgumentException when colorCode is not a form it
        // accepts, such as "#RRGGBB".
        holder.icon.setBackgroundColor(Color.parseColor(theme.colorCode))
        holder.iconName.text = theme.name
        holder.itemView.setOnClickListener {
            itemClickListener.clickItem(theme)
        }
        // Only status 1 shows the check image. INVISIBLE, unlike GONE, keeps its space, so rows
        // stay the same width.
        if (theme.status == 1){
            holder.imgGou.visibility = View.VISIBLE
        }else{
            holder.imgGou.visibility = View.INVISIBLE
        }
    }

    override fun getItemCount(): Int {
        return if (datas.isNotEmpty()) datas.size else 0
    }

    inner class ThemeViewHolder(itemView: View) :RecyclerView.ViewHolder(itemView){
        val icon: ImageView = itemView.findViewById(R.id.img_icon)
        var imgGou:ImageView = itemView.findViewById(R.id.img_gou)
        val iconName: TextView = itemView.findViewById(R.id.tv_iconname)

    }

    interface ItemClickListener{
        fun clickItem(theme: AppTheme)
    }

}
