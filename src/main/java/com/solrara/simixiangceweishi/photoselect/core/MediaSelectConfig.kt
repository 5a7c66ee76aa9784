/*
 * Immutable picker settings that can only be built through Builder, since the constructor is
 * private. The class is Serializable so ImageSelector can put it in an Intent extra and
 * ImageSelectAct can read it back.
 */
package com.solrara.simixiangceweishi.photoselect.core

import java.io.Serializable

/**
 * 选择器配置
 * @param mediaType 100 选择视频，其余选择图片
 */
class MediaSelectConfig private constructor(
    val selectMode: Int,
    val theme: Int,
    val isShowCamera: Boolean,
    val placeholderResId: Int,
    val isOpenCameraOnly: Boolean,
    val maxCount: Int,
    val imageSpanCount: Int,
    val mediaType: Int
) : Serializable {

    /**
     * Defaults allow at most one item, four grid columns, mediaType 0 for images, and theme 0,
     * which ImageSelectAct treats as no theme override.
     */
    class Builder {
        private var selectMode = 1
        private var theme = 0
        private var isShowCamera = false
        private var placeholderResId = 0
        private var isOpenCameraOnly = false
        private var maxCount = 1
        private var imageSpanCount = 4
        private var mediaType = 0

        fun setSelectMode(selectMode: Int) = apply { this.selectMode = selectMode }
        fun setTheme(theme: Int) = apply { this.theme = theme }
        fun setShowCamera(isShowCamera: Boolean) = apply { this.isShowCamera = isShowCamera }
        fun setPlaceholderResId(placeholderResId: Int) = apply { this.placeholderResId = placeholderResId }
        fun setOpenCameraOnly(isOpenCameraOnly: Boolean) = apply { this.isOpenCameraOnly = isOpenCameraOnly }
        fun setMaxCount(maxCount: Int) = apply { this.maxCount = maxCount }
        fun setImageSpanCount(imageSpanCount: Int) = apply { this.imageSpanCount = imageSpanCount }
        fun setMediaType(mediaType: Int) = apply { this.mediaType = mediaType }

        /**
         * Copies the current values, so the builder can be changed and built again without
         * affecting configs built earlier.
         */
        fun build() = MediaSelectConfig(selectMode, theme, isShowCamera, placeholderResId, isOpenCameraOnly, maxCount, imageSpanCount, mediaType)
    }
}
