package com.solrara.simixiangceweishi.data.event

/**
 * 照片还原事件
 */
data class PhotoRestoreEvent(val msg: String) : MessageEvent()
