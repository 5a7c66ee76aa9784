/*
 * Single entry point of the in-app media picker. Callers register an ImageEngine, start
 * ImageSelectAct for a result with a MediaSelectConfig in the intent, and read the chosen paths
 * back with getSelectResults. The engine is kept in shared state that ImageSelectAct reads when it
 * loads thumbnails.
 */
package com.solrara.simixiangceweishi.photoselect

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.solrara.simixiangceweishi.photoselect.core.MediaSelectConfig
import com.solrara.simixiangceweishi.photoselect.engine.ImageEngine
import com.solrara.simixiangceweishi.photoselect.ui.ImageSelectAct

/**
 * 应用内的图片/视频选择器入口
 */
object ImageSelector {
    const val EXTRA_CONFIG = "select_config"
    const val EXTRA_RESULTS = "select_results"

    private var imageEngine: ImageEngine? = null

    fun setImageEngine(engine: ImageEngine) {
        imageEngine = engine
    }

    /**
     * Throws if setImageEngine was never called, so an engine must be set before the picker shows
     * any item.
     */
    fun getImageEngine(): ImageEngine = imageEngine!!

    fun startImageAction(activity: Activity, requestCode: Int, config: MediaSelectConfig) {
        activity.startActivityForResult(createIntent(activity, config), requestCode)
    }

    fun startImageAction(fragment: Fragment, requestCode: Int, config: MediaSelectConfig) {
        fragment.startActivityForResult(createIntent(fragment.requireContext(), config), requestCode)
    }

    /**
     * Builds the same intent as startImageAction; video versus image is decided by
     * config.mediaType, not by which method is called.
     */
    fun startVideoAction(activity: Activity, requestCode: Int, config: MediaSelectConfig) {
        activity.startActivityForResult(createIntent(activity, config), requestCode)
    }

    fun startVideoAction(fragment: Fragment, requestCode: Int, config: MediaSelectConfig) {
        fragment.startActivityForResult(createIntent(fragment.requireContext(), config), requestCode)
    }

    /**
     * 选择结果：所选文件的路径
     */
    fun getSelectResults(data: Intent?): ArrayList<String>? = data?.getStringArrayListExtra(EXTRA_RESULTS)

    private fun createIntent(context: Context, config: MediaSelectConfig): Intent =
        Intent(context, ImageSelectAct::class.java).putExtra(EXTRA_CONFIG, config)
}
