package com.solrara.simixiangceweishi.ui.me.frag

/**
 * 空回调
 */
internal object MeFrgOnClickClosure3 : () -> Unit {
    override fun invoke() = Unit
}
