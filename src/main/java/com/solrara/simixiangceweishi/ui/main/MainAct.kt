/*
 * Hosts the four main tabs in a ViewPager driven by a tab bar, with titles and pages matched by
 * index. initView builds the pages and the tab bar, and loadData starts a coroutine on
 * Dispatchers.IO. Activity results and permission results are passed on to the page of the current
 * tab. Messages can switch to the membership tab or open the password screen.
 */
package com.solrara.simixiangceweishi.ui.main

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.solrara.simixiangceweishi.R
import com.solrara.simixiangceweishi.data.dao.UserDao
import com.solrara.simixiangceweishi.data.db.DbManager
import com.solrara.simixiangceweishi.data.event.MessageEvent
import com.solrara.simixiangceweishi.data.event.PwdKeyBoardEvent
import com.solrara.simixiangceweishi.data.event.SwitchVipEvent
import com.solrara.simixiangceweishi.databinding.ActivityMainBinding
import com.solrara.simixiangceweishi.ui.base.BaseActivity
import com.solrara.simixiangceweishi.ui.me.frag.MeFrg
import com.solrara.simixiangceweishi.ui.photo.frag.PrivatePhotoFrg
import com.solrara.simixiangceweishi.ui.video.frag.PrivateVideoFrg
import com.solrara.simixiangceweishi.ui.vip.VipFrg
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 主页面：照片、视频、会员、我的四个Tab
 */
class MainAct : BaseActivity<ActivityMainBinding>() {

    /**
     * Created on first use; it is internal so the coroutine closures in this package can read it.
     */
    internal val userDao: UserDao by lazy { DbManager.getUserDao(this@MainAct) }

    /**
     * Index i here must match index i in fragments, because a tab position is written straight
     * into viewPager.currentItem.
     */
    private val titles = arrayOf("照片", "视频", "会员", "我的")

    private val fragments = arrayListOf<Fragment>()

    override fun layoutResId(): Int = R.layout.activity_main

    override fun initView() {
        fragments.add(PrivatePhotoFrg.getInstance())
        fragments.add(PrivateVideoFrg.getInstance())
        fragments.add(VipFrg.getInstance())
        fragments.add(MeFrg.getInstance())

        // With a limit of 4 for four pages, every page stays created once built, and the behavior
        // flag keeps only the visible one resumed.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment = fragments[position]

            override fun getCount(): Int = fragments.size
        }

        val tabEntities = ArrayList<CustomTabEntity>()
        for (title in titles) {
            tabEntities.add(TabEntity(title))
        }
        binding.tabBar.setTabData(tabEntities)
        // Selecting a tab moves the pager; reselecting the current tab does nothing.
        binding.tabBar.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                binding.viewPager.currentItem = position
            }

            override fun onTabReselect(position: Int) {}
        })
    }

    override fun loadData() {
        // Runs MainActCheckVipExpiredDateClosure on IO under the activity's lifecycle, so it is
        // cancelled when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO, block = MainActCheckVipExpiredDateClosure(this))
    }

    // 相机和权限申请由Activity发起，结果交给当前Tab的页面
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // currentTab finds the page by the tag FragmentPagerAdapter gives it,
        // android:switcher:<pager id>:<item id>, where the default item id is the position; with
        // currentItem 1 that is the video page. If that page has not been added yet, the lookup
        // yields null and the result goes nowhere.
        currentTab()?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        currentTab()?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    // 页面重建后ViewPager显示的是FragmentManager恢复的Tab页面，不是fragments中新建的实例
    private fun currentTab(): Fragment? =
        supportFragmentManager.findFragmentByTag("android:switcher:${binding.viewPager.id}:${binding.viewPager.currentItem}")

    override fun onMessageEvent(messageEvent: MessageEvent) {
        super.onMessageEvent(messageEvent)
        when (messageEvent) {
            is SwitchVipEvent -> {
                // Index 2 is the 会员 entry in titles and VipFrg in fragments, and both the tab bar
                // and the pager are set to it.
                binding.tabBar.currentTab = 2
                binding.viewPager.currentItem = 2
            }
            is PwdKeyBoardEvent -> {
                navigate(this, InputPwdAct::class.java)
            }
        }
    }

    private class TabEntity(private val title: String) : CustomTabEntity {
        override fun getTabTitle(): String = title

        /**
         * Both icon getters return 0, so each tab entry carries only its title.
         */
        override fun getTabSelectedIcon(): Int = 0

        override fun getTabUnselectedIcon(): Int = 0
    }
}
