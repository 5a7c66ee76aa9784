package com.solrara.simixiangceweishi.data.event

/**
 * 密码键盘事件
 */
open class PwdKeyBoardEvent : MessageEvent() {

}
