package com.solrara.simixiangceweishi.photoselect.engine

import android.widget.ImageView
import com.solrara.simixiangceweishi.photoselect.core.vo.MediaUiConfigVo

/**
 * 图片加载引擎
 */
interface ImageEngine {
    /** 列表缩略图 */
    fun loadImage(imageView: ImageView, config: MediaUiConfigVo)

    /** 大图 */
    fun loadDetailImage(imageView: ImageView, config: MediaUiConfigVo)
}
