/*
 * Runs as a suspend click handler: users with a positive vip level open the theme page directly,
 * and everyone else is handed to MeFrgOnClickClosure2x1 on the IO dispatcher.
 */
package com.solrara.simixiangceweishi.ui.me.frag

import androidx.lifecycle.lifecycleScope
import com.solrara.simixiangceweishi.ui.me.ThemeChangeAct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 点击换肤：会员直接跳转，否则在 IO 线程中继续处理
 */
internal class MeFrgOnClickClosure2(internal val frg: MeFrg) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (frg.userDao.getUser().vipLevel > 0) {
            frg.navigate(frg.requireActivity(), ThemeChangeAct::class.java) // 跳到更换皮肤页面
            // Returning here keeps a user who navigated from also starting the IO work.
            return
        }

        // Launched in the fragment's lifecycleScope rather than the given scope; passing this
        // gives the next step access to frg.
        frg.lifecycleScope.launch(Dispatchers.IO, block = MeFrgOnClickClosure2x1(this))
    }
}
