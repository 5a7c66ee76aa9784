/*
 * Lets the user pick an app theme from a list and apply it. loadData takes the list from
 * AppThemeUtils and marks one theme with status 1: the one whose name is stored in MMKV under
 * "app_theme", or "sapphireblue" when nothing is stored. It then hands the list to the adapter.
 * Item clicks rewrite every status and redraw the list, and the save button stores the picked
 * theme name and loads it as a built-in skin through SkinCompatManager. loadData uses the adapter
 * created in initView, so initView has to run first.
 */
package com.solrara.simixiangceweishi.ui.me

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solrara.simixiangceweishi.R
import com.solrara.simixiangceweishi.adapter.ThemeAdapter
import com.solrara.simixiangceweishi.data.entity.AppTheme
import com.solrara.simixiangceweishi.databinding.ActivityThemeChangeBinding
import com.solrara.simixiangceweishi.ui.base.BaseActivity
import com.solrara.simixiangceweishi.utils.AppThemeUtils
import com.solrara.simixiangceweishi.utils.LogUtils
import com.tencent.mmkv.MMKV
import skin.support.SkinCompatManager

class ThemeChangeAct : BaseActivity<ActivityThemeChangeBinding>(), View.OnClickListener {

    private lateinit var mmkv: MMKV
    private lateinit var appThemes: List<AppTheme>
    /**
     * Set by an item click or by the match found in loadData; the save handler reads its theme
     * name.
     */
    private lateinit var selectedTheme: AppTheme
    private lateinit var adapter: ThemeAdapter

    override fun layoutResId(): Int {
        return R.layout.activity_theme_change
    }

    override fun initView() {
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(this)
        adapter = ThemeAdapter(this)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        adapter.setItemClickListener(object : ThemeAdapter.ItemClickListener {
            override fun clickItem(theme: AppTheme) {
                selectedTheme = theme
                // One pass over the whole list: the clicked theme flips between 1 and 0, and every
                // other theme goes to 0. With three themes, clicking the second one twice gives
                // statuses 0,1,0 and then 0,0,0.
                for (t in appThemes) {
                    if (t == selectedTheme) {
                        if (t.status == 0) t.status =
                            1 else t.status = 0
                    } else t.status = 0
                }
                // Every row is redrawn because any row's status may have changed.
                adapter.setDatas(appThemes)
                adapter.notifyDataSetChanged()
            }
        })
    }

    override fun loadData() {
        mmkv = MMKV.defaultMMKV()!!
        appThemes = AppThemeUtils.getThemes()
        if (mmkv.containsKey("app_theme")) {
            val theme = mmkv.decodeString("app_theme")
            // If the stored name matches no theme, no status is set to 1 and selectedTheme is left
            // unassigned.
            for (t in appThemes) {
                if (t.theme == theme) {
                    selectedTheme = t
                    t.status = 1
                }
            }
        } else {
            for (t in appThemes) {
                if (t.theme == "sapphireblue") {
                    selectedTheme = t
                    t.status = 1
                }
            }
        }
        adapter.setDatas(appThemes)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_back -> {
                finish()
            }
            R.id.ll_save -> {
                if (selectedTheme != null) {
                    // The name is stored before the skin is loaded, so a later loadData marks this
                    // same theme.
                    mmkv.encode("app_theme", selectedTheme.theme)
                    SkinCompatManager.getInstance()
                        .loadSkin(selectedTheme.theme, null, SkinCompatManager.SKIN_LOADER_STRATEGY_BUILD_IN)
                    LogUtils.e("theme =" + selectedTheme.theme)
                }
            }
        }
    }

}
