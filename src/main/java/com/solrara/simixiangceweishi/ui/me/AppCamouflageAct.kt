/*
 * Lets the user choose one launcher icon-and-name pair and apply it by enabling one component from
 * IconNameUtils' list and disabling the rest. loadData restores the index saved under "iconCn" in
 * MMKV, or defaults to index 0, and marks that entry with status 1. Taps move the selection and
 * redraw the list. Save stores the index and toggles components on a background coroutine. cnList
 * and iconAndNames are matched by index. The adapter must exist from initView before loadData
 * runs.
 */
package com.solrara.simixiangceweishi.ui.me

import android.content.ComponentName
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solrara.simixiangceweishi.R
import com.solrara.simixiangceweishi.adapter.IconAdapter
import com.solrara.simixiangceweishi.data.entity.IconAndName
import com.solrara.simixiangceweishi.databinding.ActivityAppCamouflageBinding
import com.solrara.simixiangceweishi.ui.base.BaseActivity
import com.solrara.simixiangceweishi.utils.IconNameUtils
import com.tencent.mmkv.MMKV

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AppCamouflageAct : BaseActivity<ActivityAppCamouflageBinding>(), View.OnClickListener {

    internal lateinit var adapter : IconAdapter

    internal var iconAndNames : List<IconAndName> = arrayListOf()
    
    private lateinit var mmkv : MMKV

    internal lateinit var cnList : List<ComponentName>

    internal lateinit var currentCn : ComponentName

    /**
     * Index shared by cnList and iconAndNames for the selected entry; it is written to MMKV on
     * save.
     */
    internal var currentPos = 0

    override fun loadData() {
        mmkv = MMKV.defaultMMKV()!!
        cnList = IconNameUtils.getComponentNames(this@AppCamouflageAct)
        iconAndNames = IconNameUtils.getIconAndNames()

        if (mmkv.containsKey("iconCn")) {
            currentPos = mmkv.decodeInt("iconCn")
            // The saved index is used directly, so it must still fall inside cnList.
            currentCn = cnList[currentPos]
            for ((index,iconAndName) in iconAndNames.withIndex()) {
                if (index == currentPos) {
                    iconAndName.status = 1
                }
            }
        } else {
            for ((index,iconAndName) in iconAndNames.withIndex()) {
                if (0 == index) {
                    currentCn = cnList[0]
                    iconAndName.status = 1
                }
            }
        }

        adapter.setDatas(iconAndNames)
    }


    override fun initView() {
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this@AppCamouflageAct)
        adapter = IconAdapter(this@AppCamouflageAct)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        adapter.setItemClickListener(object : IconAdapter.ItemClickListener {
            override fun clickItem(pos: Int) {
                // currentCn and currentPos follow every tap, even one that clears the entry's
                // status, so save applies the last tapped component.
                currentCn = cnList[pos]
                currentPos = pos
               for (iconAndName in iconAndNames) {
                   // Only the tapped entry flips between 0 and 1, and every other entry is reset
                   // to 0, so at most one is marked.
                   if (iconAndName == iconAndNames[pos]) {
                       if (iconAndName.status == 0 ) {
                           iconAndName.status = 1
                       } else {
                           iconAndName.status = 0
                       }
                   } else {
                       iconAndName.status = 0
                   }
               }
                adapter.setDatas(iconAndNames)
                adapter.notifyDataSetChanged()
            }
        })
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.ll_save -> {
                if (currentCn != null) {
                    loadingDialog.show()

                    // 保存起来
                    mmkv.encode("iconCn",currentPos)
                    // 开启子协程
                    lifecycleScope.launch(Dispatchers.Default) {
                        // Enables only the component equal to currentCn and disables every other
                        // one in cnList.
                        for (cn in cnList) {
                            if (cn == currentCn) {
                                IconNameUtils.enableComponent(this@AppCamouflageAct,cn)
                            } else {
                                IconNameUtils.disableComponent(this@AppCamouflageAct,cn)
                            }
                        }
                    }

                    // The dialog closes after a fixed 500 ms, whether or not the component loop
                    // has finished.
                    findViewById<RecyclerView>(R.id.recyclerView).postDelayed(Runnable {
                        loadingDialog.close()
                    },500)
                }
            }
            R.id.ll_back -> {
                finish()
            }
        }
    }

    override fun layoutResId(): Int = R.layout.activity_app_camouflage
}
