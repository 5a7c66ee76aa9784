package com.solrara.simixiangceweishi.data.event

/**
 * EventBus事件消息基类
 */
open class MessageEvent {

}
