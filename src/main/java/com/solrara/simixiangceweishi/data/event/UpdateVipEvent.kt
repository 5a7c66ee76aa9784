package com.solrara.simixiangceweishi.data.event

/**
 * VIP更新事件
 */
open class UpdateVipEvent : MessageEvent()
