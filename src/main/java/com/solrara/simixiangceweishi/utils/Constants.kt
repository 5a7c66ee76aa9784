/*
 * Shared limits and durations. DIALOG_MAX_WIDTH holds a dimension resource id rather than pixels.
 */
package com.solrara.simixiangceweishi.utils

import com.solrara.simixiangceweishi.R

/**
 * 设置对话框的最大宽度值
 */
@JvmField
val DIALOG_MAX_WIDTH = R.dimen.dp_320

/**
 * 默认图片文件最多选择个数
 */
const val PICTURE_FILE_MAX_SELECT_COUNT = 50

/**
 * 默认视频文件最多选择个数
 */
const val VIDEO_FILE_MAX_SELECT_COUNT = 5

/**
 * 超出时间间隔
 */
const val EXPIRED_TIME = (24L * 60L * 60L * 1000L * 30L)

/**
 * This is three 30-day months plus one day, which is 91 × 86,400,000 = 7,862,400,000 ms.
 */
const val EXPIRED_QUARTERLY_DURATION = 24L * 60L * 60L * 1000L * 30L * 3 + 24L * 60L * 60L * 1000L * 1L
/**
 * This is 365 days with no leap day, which is 31,536,000,000 ms.
 */
const val EXPIRED_YEAR_DURATION = 24L * 60L * 60L * 1000L * 365L
