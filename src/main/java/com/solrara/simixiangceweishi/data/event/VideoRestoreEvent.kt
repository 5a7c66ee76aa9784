package com.solrara.simixiangceweishi.data.event

/**
 * 视频还原事件
 */
data class VideoRestoreEvent(val msg: String) : MessageEvent()
