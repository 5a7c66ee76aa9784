/*
 * Tests the VIP tab of MainAct against PayServer, started with the app before each test, whose
 * static paid flag decides whether a payment succeeds. The flag is reset before and after every
 * test, since it outlives a single test. Outcomes are checked in the user row read through the
 * user DAO and in the tab's texts; one test exercises only the Gson parsing of a pay answer.
 */
package com.solrara.simixiangceweishi.ui.vip

import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.google.gson.GsonBuilder
import com.solrara.simixiangceweishi.AppDriver
import com.solrara.simixiangceweishi.AppDriver.app
import com.solrara.simixiangceweishi.AppDriver.io
import com.solrara.simixiangceweishi.AppDriver.settle
import com.solrara.simixiangceweishi.AppDriver.waitUntil
import com.solrara.simixiangceweishi.R
import com.solrara.simixiangceweishi.data.db.DbManager
import com.solrara.simixiangceweishi.data.entity.PayResult
import com.solrara.simixiangceweishi.network.GsonTypeAdapterFactory
import com.solrara.simixiangceweishi.ui.main.MainAct
import com.solrara.simixiangceweishi.utils.EXPIRED_QUARTERLY_DURATION
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import standin.billing.PayServer

@RunWith(RobolectricTestRunner::class)
class VipCenterTest {

    @Before
    fun startPayServer() {
        PayServer.paid = false
        PayServer.start(app)
    }

    @After
    fun tearDown() {
        PayServer.paid = false
        AppDriver.resetProcess()
    }

    private fun user() = io { DbManager.getUserDao(app).getUser() }

    /** MainAct with a password set, on the VIP tab */
    private fun openVipTab(): MainAct {
        val main = AppDriver.openMain()
        AppDriver.tab(main, 2)
        waitUntil { text(main, R.id.tv_vip_level) == "您还不是会员!" }
        return main
    }

    private fun text(main: MainAct, id: Int) = main.findViewById<TextView>(id).text.toString()

    private fun join(main: MainAct, plan: Int) {
        main.findViewById<ViewGroup>(plan).performClick()
        main.findViewById<TextView>(R.id.join_vip).performClick()
    }

    @Test
    fun joiningGoesThroughPaymentAndGrantsTheChosenMembershipOnlyWhenPaid() {
        val main = openVipTab()
        join(main, R.id.cl_vip_quarterly)
        // Unpaid first: the join only toasts and the level stays 0.
        waitUntil { ShadowToast.getTextOfLatestToast() == "支付未完成" }
        assertEquals(0, user().vipLevel)

        PayServer.paid = true
        // Ticking auto-renew before paying is what sets autoRenew to 1.
        main.findViewById<CheckBox>(R.id.checkbox_auto_renew).performClick()
        join(main, R.id.cl_vip_quarterly)
        settle { ShadowToast.getTextOfLatestToast() == "恭喜您成为季会员" }
        assertEquals(1, user().vipLevel)
        assertEquals("您已经是季会员", text(main, R.id.tv_vip_level))
        assertEquals(1, user().autoRenew)
        // Integer division floors the remaining time; the expiry was set slightly before this
        // read, so a D-day quarter shows D - 1 whole days.
        val days = (user().expiredDate - System.currentTimeMillis()) / (24 * 3600 * 1000L)
        assertEquals(EXPIRED_QUARTERLY_DURATION / (24 * 3600 * 1000L) - 1, days)
    }

    @Test
    fun anAnswerWithAnObjectWherePaidShouldBeReadsAsUnpaid() {
        val gson = GsonBuilder().registerTypeAdapterFactory(GsonTypeAdapterFactory()).create()
        // An object where a boolean is expected is read as false through the factory instead of
        // failing.
        assertEquals(PayResult(false), gson.fromJson("{\"paid\":{\"state\":1,\"msg\":\"ok\"}}", PayResult::class.java))
    }

    @Test
    fun aLifelongMembershipHasNoExpiryAndCannotBeBoughtAgain() {
        PayServer.paid = true
        val main = openVipTab()
        join(main, R.id.cl_vip_lifelong)
        settle { text(main, R.id.tv_vip_level) == "您已经是终身会员" }
        assertFalse(main.findViewById<TextView>(R.id.join_vip).isEnabled)
        assertFalse(main.findViewById<ViewGroup>(R.id.cl_vip_year).isEnabled)
        // A lifelong membership stores 0 as its expiry.
        assertEquals(0L, user().expiredDate)
    }

    @Test
    fun anUnexpiredMembershipIsExtendedFromItsExpiryDate() {
        PayServer.paid = true
        val main = openVipTab()
        val end = System.currentTimeMillis() + 10 * 24 * 3600 * 1000L
        // An existing membership ending 10 days from now.
        io { DbManager.getUserDao(app).becomeVip(2, end, 0) }
        join(main, R.id.cl_vip_year)
        settle { text(main, R.id.tv_vip_desc).startsWith("会员到期日期:") }
        // The year is added to the old end date, not to the current time.
        assertEquals(end + 365 * 24 * 3600 * 1000L, user().expiredDate)
    }
}
