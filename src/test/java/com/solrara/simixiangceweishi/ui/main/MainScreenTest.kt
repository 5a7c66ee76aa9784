/*
 * Checks MainAct as opened by openMain: its four tabs, the lock screen on return from the
 * background, and the membership check at start for a user whose expiry has already passed. The
 * expiry tests give the user an expiry one second before now. They observe the outcome through
 * toasts and the user row, both polled with waitUntil because the app updates them off the main
 * thread.
 */
package com.solrara.simixiangceweishi.ui.main

import com.solrara.simixiangceweishi.AppDriver
import com.solrara.simixiangceweishi.AppDriver.app
import com.solrara.simixiangceweishi.AppDriver.idle
import com.solrara.simixiangceweishi.AppDriver.io
import com.solrara.simixiangceweishi.AppDriver.openMain
import com.solrara.simixiangceweishi.AppDriver.waitUntil
import com.solrara.simixiangceweishi.data.db.DbManager
import com.solrara.simixiangceweishi.data.entity.User
import com.solrara.simixiangceweishi.ui.me.frag.MeFrg
import com.solrara.simixiangceweishi.ui.photo.frag.PrivatePhotoFrg
import com.solrara.simixiangceweishi.ui.video.frag.PrivateVideoFrg
import com.solrara.simixiangceweishi.ui.vip.VipFrg
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    @After
    fun tearDown() = AppDriver.resetProcess()

    @Test
    fun eachTabShowsItsPage() {
        val main = openMain()
        val pages = listOf(PrivatePhotoFrg::class.java, PrivateVideoFrg::class.java, VipFrg::class.java, MeFrg::class.java)
        for ((tab, page) in pages.withIndex()) {
            AppDriver.tab(main, tab)
            // Tab index and ViewPager page match one to one. The fragment of the expected class
            // must be resumed and its view shown, not merely attached.
            assertEquals(tab, main.binding.viewPager.currentItem)
            val fragment = main.supportFragmentManager.fragments.first { page.isInstance(it) }
            assertTrue(fragment.isResumed && fragment.requireView().isShown)
        }
    }

    @Test
    fun comingBackFromTheBackgroundShowsTheLockScreen() {
        val main = openMain()
        val controller = AppDriver.controllerOf(main)
        // Pause and stop put MainAct in the background. After 1000 ms of clock it is started and
        // resumed again, and the app answers by starting InputPwdAct.
        controller.pause().stop()
        idle(1000)
        controller.start().resume()
        idle()
        assertTrue(AppDriver.follow() is InputPwdAct)
    }

    @Test
    fun anExpiredMembershipWithAutoRenewIsExtended() {
        // Auto-renew is set (last value 1) and the expiry was 1 s ago. The test waits for the
        // stored expiry to move past the current time and for the success toast, and the level
        // stays at 1.
        openMain(User(1, "1,2,3,4,5,6", 1, System.currentTimeMillis() - 1000, 1))
        waitUntil { io { DbManager.getUserDao(app).getUser().expiredDate } > System.currentTimeMillis() }
        waitUntil { ShadowToast.getTextOfLatestToast() == "续费成功" }
        assertEquals(1, io { DbManager.getUserDao(app).getUser().vipLevel })
    }

    @Test
    fun anExpiredMembershipWithoutAutoRenewIsMarkedExpired() {
        // Level 2 with auto-renew 0: the app shows the expiry toast and the row's level drops to
        // 0.
        openMain(User(1, "1,2,3,4,5,6", 2, System.currentTimeMillis() - 1000, 0))
        waitUntil { ShadowToast.getTextOfLatestToast() == "您的会员已到期!" }
        assertEquals(0, io { DbManager.getUserDao(app).getUser().vipLevel })
    }
}
