/*
 * ImageEngine backed by Glide, with each request tied to the ImageView's lifecycle. List
 * thumbnails are centre-cropped and show the config's placeholder resource while loading; detail
 * images load the path with Glide's defaults, with no crop and no placeholder.
 */
package com.solrara.simixiangceweishi.utils

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.solrara.simixiangceweishi.photoselect.core.vo.MediaUiConfigVo
import com.solrara.simixiangceweishi.photoselect.engine.ImageEngine

/**
 * Glide实现的图片加载引擎
 */
class GlideEngine : ImageEngine {
    override fun loadImage(imageView: ImageView, config: MediaUiConfigVo) {
        Glide.with(imageView).load(config.path)
            .apply(RequestOptions().transform(CenterCrop()).placeholder(config.placeholderResId))
            .into(imageView)
    }

    override fun loadDetailImage(imageView: ImageView, config: MediaUiConfigVo) {
        Glide.with(imageView).load(config.path).into(imageView)
    }
}
