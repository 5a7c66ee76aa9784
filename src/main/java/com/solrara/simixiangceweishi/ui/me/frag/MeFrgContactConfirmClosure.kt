/*
 * A shared callback that does nothing when invoked and returns Unit.
 */
package com.solrara.simixiangceweishi.ui.me.frag

/**
 * 空回调
 */
internal object MeFrgContactConfirmClosure : () -> Unit {
    override fun invoke() = Unit
}
