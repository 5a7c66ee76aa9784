package com.solrara.simixiangceweishi.data.event

/**
 * 切换VIP事件
 */
open class SwitchVipEvent : MessageEvent(){

}
