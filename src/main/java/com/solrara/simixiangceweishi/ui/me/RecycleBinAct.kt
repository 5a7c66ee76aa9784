/*
 * Recycle-bin screen that shows photo and video fragments in a ViewPager, mirrored by a segment
 * tab bar titled 照片 and 视频. Tab clicks set the pager's page and page changes set the tab, so each
 * follows the other. loadData builds the fragment list and attaches the adapter. The adapter reads
 * the activity's fragments list, so its count and pages follow that list.
 */
package com.solrara.simixiangceweishi.ui.me

import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.listener.OnTabSelectListener
import com.solrara.simixiangceweishi.R
import com.solrara.simixiangceweishi.databinding.ActivityRecyclebinBinding
import com.solrara.simixiangceweishi.ui.base.BaseActivity
import com.solrara.simixiangceweishi.ui.me.frag.RecyclePhotoFrg
import com.solrara.simixiangceweishi.ui.me.frag.RecycleVideoFrg

import skin.support.flycotablayout.widget.SkinSegmentTabLayout

class RecycleBinAct : BaseActivity<ActivityRecyclebinBinding>() ,View.OnClickListener{

    private val tabTitles = arrayOf("照片","视频")

    private val fragments = mutableListOf<Fragment>()

    inner class RecyclePagerAdapter(fm : FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getCount(): Int = fragments.size

        // Titles use the same index as fragments, so tabTitles and fragments must keep the same
        // length and order.
        override fun getPageTitle(position: Int): CharSequence? = tabTitles[position]

        override fun getItem(position: Int): Fragment = fragments.get(position)
    }

    override fun initView() {

        // tab选中的回调
        findViewById<SkinSegmentTabLayout>(R.id.segmentTabLayout).setTabData(tabTitles)
        findViewById<SkinSegmentTabLayout>(R.id.segmentTabLayout).setOnTabSelectListener(object : OnTabSelectListener{
            override fun onTabReselect(position: Int) {
            }

            override fun onTabSelect(position: Int) {
                findViewById<ViewPager>(R.id.viewpager).currentItem = position
            }
        })

        findViewById<ViewPager>(R.id.viewpager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // do nothing
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // do nothing
            }

            override fun onPageSelected(position: Int) {
                // Keeps the tab bar in step when the page changes by swipe or by code.
                findViewById<SkinSegmentTabLayout>(R.id.segmentTabLayout).setCurrentTab(position)
            }
        })

        // Asks the pager to open on index 1, the video page.
        findViewById<ViewPager>(R.id.viewpager).currentItem = 1
    }

    override fun loadData() {

        // The order added here fixes page indices: 0 is photos and 1 is videos, matching
        // tabTitles.
        fragments.add(RecyclePhotoFrg())
        fragments.add(RecycleVideoFrg())

        findViewById<ViewPager>(R.id.viewpager).adapter = RecyclePagerAdapter(supportFragmentManager)
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.ll_back -> {
                finish()
            }
        }
    }

    override fun layoutResId(): Int = R.layout.activity_recyclebin

}
