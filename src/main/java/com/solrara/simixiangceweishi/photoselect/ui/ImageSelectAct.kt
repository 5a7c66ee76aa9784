/*
 * Picker screen that queries the system media store for image or video file paths, shows them in a
 * grid and returns the chosen paths. loadData fills paths once, newest first. Tapping a cell
 * toggles its path in selected, capped at config.maxCount, and confirming returns selected under
 * EXTRA_RESULTS. config comes from the launching intent and drives the title, media type, columns,
 * cap and placeholder.
 */
package com.solrara.simixiangceweishi.photoselect.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solrara.simixiangceweishi.R
import com.solrara.simixiangceweishi.databinding.ActivitySlImageSelectBinding
import com.solrara.simixiangceweishi.photoselect.ImageSelector
import com.solrara.simixiangceweishi.photoselect.core.MediaSelectConfig
import com.solrara.simixiangceweishi.photoselect.core.vo.MediaUiConfigVo
import com.solrara.simixiangceweishi.ui.base.BaseActivity

/**
 * 选择器页面：列出系统媒体库的图片（或视频），多选后返回所选路径
 */
class ImageSelectAct : BaseActivity<ActivitySlImageSelectBinding>(), View.OnClickListener {

    private lateinit var config: MediaSelectConfig
    private val paths = ArrayList<String>()
    private val selected = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate because BaseActivity.onCreate calls initView and loadData,
        // which use config. The theme must also be applied before the content view is set.
        config = intent.getSerializableExtra(ImageSelector.EXTRA_CONFIG) as MediaSelectConfig
        if (config.theme != 0) setTheme(config.theme)
        super.onCreate(savedInstanceState)
    }

    override fun layoutResId(): Int = R.layout.activity_sl_image_select

    override fun initView() {
        binding.tvTitle.text = if (config.mediaType == 100) "选择视频" else "选择图片"
        binding.recyclerView.layoutManager = GridLayoutManager(this, config.imageSpanCount)
        binding.recyclerView.adapter = MediaAdapter()
        updateConfirm()
    }

    override fun loadData() {
        // mediaType 100 selects videos; any other value selects images.
        val uri = if (config.mediaType == 100) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // Queries only the file path column, sorted by date added descending. A null cursor leaves
        // paths empty, and use closes the cursor.
        contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")?.use {
            while (it.moveToNext()) paths.add(it.getString(0))
        }
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_back -> finish()
            R.id.tv_confirm -> {
                // Confirm does nothing with an empty selection, while back finishes with no result
                // set.
                if (selected.isNotEmpty()) {
                    setResult(Activity.RESULT_OK, Intent().putStringArrayListExtra(ImageSelector.EXTRA_RESULTS, selected))
                    finish()
                }
            }
        }
    }

    private fun updateConfirm() {
        // For example, two picks with maxCount 9 show 确定(2/9).
        binding.tvConfirm.text = "确定(${selected.size}/${config.maxCount})"
    }

    private inner class MediaAdapter : RecyclerView.Adapter<MediaAdapter.Holder>() {
        inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val image: ImageView = view.findViewById(R.id.img_media)
            val check: TextView = view.findViewById(R.id.tv_check)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_sl_media, parent, false))

        override fun getItemCount(): Int = paths.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val path = paths[position]
            // getImageEngine throws here if ImageSelector was given no engine.
            ImageSelector.getImageEngine().loadImage(holder.image, MediaUiConfigVo(path, config.placeholderResId))
            holder.check.visibility = if (selected.contains(path)) View.VISIBLE else View.GONE
            holder.itemView.setOnClickListener {
                // Toggles the path: a selected one is removed, and an unselected one is added only
                // while below the cap. With the default maxCount 1, a tap on a second item is
                // ignored until the first is cleared.
                if (selected.contains(path)) {
                    selected.remove(path)
                } else if (selected.size < config.maxCount) {
                    selected.add(path)
                }
                notifyItemChanged(position)
                updateConfirm()
            }
        }
    }
}
