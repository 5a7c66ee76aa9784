/*
 * Runs the theme entry's coroutine body: it updates the user record through expansionVip0(2) and
 * then switches to the main thread. There it shows the ad page and, ten seconds later, dismisses
 * it and opens ThemeChangeAct. The fragment comes from the outer closure's frg.
 */
package com.solrara.simixiangceweishi.ui.me.frag

import android.widget.LinearLayout
import com.solrara.simixiangceweishi.R
import com.solrara.simixiangceweishi.ui.me.ThemeChangeAct
import com.solrara.simixiangceweishi.widget.AdPage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MeFrgOnClickClosure2x1(private val outer: MeFrgOnClickClosure2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val frg = outer.frg
        frg.userDao.expansionVip0(2)
        withContext(Dispatchers.Main) {
            //展示广告页，延时后关闭并进入主题页
            AdPage.instance(frg.requireContext()).show()
            frg.view!!.findViewById<LinearLayout>(R.id.ll_theme).postDelayed({
                // Skips the dismiss and navigation if the fragment was removed during the 10000 ms
                // wait.
                if (!frg.isAdded) return@postDelayed // 页面已销毁
                AdPage.instance(frg.requireContext()).dismiss()
                frg.navigate(frg.requireActivity(), ThemeChangeAct::class.java)
            }, 10 * 1000)
        }
    }
}
