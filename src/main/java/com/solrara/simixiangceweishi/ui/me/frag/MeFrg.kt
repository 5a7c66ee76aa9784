/*
 * Runs the "me" settings fragment, sending each click on a known view id to one action: opening
 * screens, posting a VIP-switch event, backing up data or starting a restore. The camouflage and
 * theme entries read or update the user record on an IO coroutine. They then show an ad page on
 * the main thread and navigate after ten seconds. The DAOs are lazily built from the host activity
 * and are internal so the closure classes can reach them through the fragment.
 */
package com.solrara.simixiangceweishi.ui.me.frag

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.solrara.simixiangceweishi.R
import com.solrara.simixiangceweishi.core.DataRecoveryUtils
import com.solrara.simixiangceweishi.data.db.DbManager
import com.solrara.simixiangceweishi.data.event.SwitchVipEvent
import com.solrara.simixiangceweishi.databinding.FragMeBinding
import com.solrara.simixiangceweishi.ui.base.BaseFragment
import com.solrara.simixiangceweishi.ui.main.InputPwdAct
import com.solrara.simixiangceweishi.ui.me.AppCamouflageAct
import com.solrara.simixiangceweishi.ui.me.RecycleBinAct
import com.solrara.simixiangceweishi.ui.me.WebAct
import com.solrara.simixiangceweishi.utils.showInputPwdDialog
import com.solrara.simixiangceweishi.utils.showRecoveryDataDialog
import com.solrara.simixiangceweishi.widget.AdPage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * 功能描述:我的
 */
class MeFrg : BaseFragment<FragMeBinding>(), View.OnClickListener {
    override fun layoutResId(): Int {
        return R.layout.frag_me
    }

    override fun initView() {
    }

    override fun loadData() {
    }

    companion object {
        fun getInstance(): MeFrg {
            return MeFrg()
        }
    }

    /**
     * Built on first access with requireActivity(), so the first use must happen while the
     * fragment is attached, or it throws; later reads reuse the same instance.
     */
    internal val photoDao by lazy {
        DbManager.getPhotoDao(requireActivity())
    }

    internal val videoDao by lazy {
        DbManager.getVideoDao(requireActivity())
    }

    internal val userDao by lazy {
        DbManager.getUserDao(requireActivity())
    }

    /**
     * A null view or an id not listed below falls through the when and does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cl_changepwd -> {//修改密码
                val bundle = Bundle()
                // The "action" extra carries "change_pwd" in the bundle handed to InputPwdAct.
                bundle.putString("action", "change_pwd")
                navigateWithBundle(requireActivity(), InputPwdAct::class.java, bundle)
            }
            R.id.ll_recyclebin -> {//回收站
                navigate(requireActivity(), RecycleBinAct::class.java)
            }
            R.id.ll_app_camouflage -> {//表皮
                lifecycleScope.launch(Dispatchers.IO) {
                    // A vipLevel above 0 opens the screen at once; 0 or below goes through the ad
                    // path first.
                    if (userDao.getUser().vipLevel > 0) {
                        navigate(requireActivity(), AppCamouflageAct::class.java)
                    }else{
                        lifecycleScope.launch(Dispatchers.IO) {
                            userDao.expansionVip0(2)
                            withContext(Dispatchers.Main) {
                                AdPage.instance(requireContext()).show()
                                // The runnable is posted on ll_theme's handler with a delay of 10
                                // * 1000 = 10000 ms.
                                view!!.findViewById<LinearLayout>(R.id.ll_theme).postDelayed({
                                    // After ten seconds the fragment may be detached, and
                                    // requireContext() would throw, so the callback stops here.
                                    if (!isAdded) return@postDelayed // 页面已销毁
                                    AdPage.instance(requireContext()).dismiss()
                                    navigate(requireActivity(), AppCamouflageAct::class.java)
                                }, 10 * 1000)
                            }
                        }
                    }
                }
            }
            R.id.ll_theme ->{//主题
                // The theme work lives in MeFrgOnClickClosure2, which keeps this fragment so its
                // coroutine can use userDao and navigate.
                lifecycleScope.launch(Dispatchers.IO, block = MeFrgOnClickClosure2(this))
            }
            R.id.cl_contact -> {//联系我们
                requireContext().showInputPwdDialog("确认", "微信客服：DemoHelpDesk", MeFrgContactConfirmClosure)
            }
            R.id.ll_vip -> {//会员中心
                EventBus.getDefault().post(SwitchVipEvent())
            }
            R.id.cl_private -> {//隐私政策
                val bundle = Bundle()
                bundle.putString("title", "隐私政策")
                bundle.putString("localUrl", "file:///android_asset/privacy_policy.html")
                navigateWithBundle(requireActivity(), WebAct::class.java, bundle)
            }
            R.id.cl_useragreement -> {//用户协议
                val bundle = Bundle()
                bundle.putString("title", "用户协议")
                bundle.putString("localUrl", "file:///android_asset/UserAgreement.html")
                navigateWithBundle(requireActivity(), WebAct::class.java, bundle)
            }
            R.id.cl_backup ->{//备份
                // The backup is posted 1000 ms later on the main thread, so the loading dialog can
                // appear first; the dialog closes only after the backup call returns.
                loadingDialog.show()
                view!!.findViewById<ConstraintLayout>(R.id.cl_backup).postDelayed({
                    DataRecoveryUtils.backupDbFileToSdCard(requireContext())
                    loadingDialog.close()
                }, 1000L)
            }
            R.id.cl_restore ->{//恢复
                restoreData()
            }
        }
    }

    private fun restoreData() {
        // The dialog receives a closure holding this fragment, and the restore work runs from that
        // closure.
        requireContext().showRecoveryDataDialog(MeFrgRestoreDataClosure(this))
    }
}
