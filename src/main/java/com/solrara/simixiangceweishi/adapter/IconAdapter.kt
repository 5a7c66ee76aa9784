/*
 * Feeds a RecyclerView with icon-and-name rows, each showing an image resource, a label and a
 * check mark that appears only when the row's status is 1. The list and the click listener are
 * held in lateinit fields filled by setters, so setDatas must run before the RecyclerView first
 * asks for the item count, and setItemClickListener must run before any row is tapped. A tap
 * reports only the row's adapter position to the listener.
 */
package com.solrara.simixiangceweishi.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solrara.simixiangceweishi.R
import com.solrara.simixiangceweishi.data.entity.IconAndName

class IconAdapter(private val context: Context) : RecyclerView.Adapter<IconAdapter.IconViewHolder>() {

    private lateinit var datas: List<IconAndName>

    private lateinit var itemClickListener: ItemClickListener

    fun setItemClickListener(listener: ItemClickListener) {
        this.itemClickListener = listener
    }

    /**
     * Only swaps the list reference; no change notification is sent from here, so any redraw is up
     * to the caller.
     */
    fun setDatas(list: List<IconAndName>) {
        this.datas = list
    }

    interface ItemClickListener {
        fun clickItem(pos: Int)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_change_icon, parent, false)
        return IconViewHolder(view)
    }

    override fun onBindViewHolder(holder: IconViewHolder, position: Int) {
        val iconAndName = datas.get(position)
        holder.icon.setImageResource(iconAndName.resId)
        holder.iconName.text = iconAndName.name
        // The lambda captures the position from this bind, so the reported index is the one the
        // row had when it was last bound.
        holder.itemView.setOnClickListener { itemClickListener.clickItem(position) }

        if (iconAndName.status == 1) {
            holder.imgGou.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the check mark's space in the row layout when
            // status is anything other than 1.
            holder.imgGou.visibility = View.INVISIBLE
        }
    }

    override fun getItemCount(): Int {
       return if (datas.size > 0) {
           datas.size
        } else {
           0
        }
    }

    inner class IconViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val icon: ImageView = itemView.findViewById(R.id.img_icon)
        var imgGou: ImageView = itemView.findViewById(R.id.img_gou)
        val iconName: TextView = itemView.findViewById(R.id.tv_iconname)


    }
}
