package com.solrara.simixiangceweishi.photoselect.core.vo

/**
 * 加载一张图片所需的信息
 */
data class MediaUiConfigVo(val path: String, val placeholderResId: Int = 0)
