/*
 * Shows a membership purchase screen with three plan cards (quarterly, yearly, lifelong), an
 * auto-renew checkbox and a join button. The highlighted card follows the chosen level. Background
 * work runs in IO-dispatcher coroutines inside lifecycleScope, either in helper classes handed
 * this fragment or in loadVipPayment. View updates such as updateVipLevelInfo and
 * initViewSelectVipLevel read views through requireView, so they must run on the main thread while
 * the view exists. Card clicks write vipLevel and vipLevelStr, the checkbox writes isAutoRenew,
 * and a purchase proceeds only when the payment result reports paid.
 */
package com.solrara.simixiangceweishi.ui.vip

import android.graphics.Paint
import android.os.Build
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.solrara.simixiangceweishi.R
import com.solrara.simixiangceweishi.data.dao.UserDao
import com.solrara.simixiangceweishi.data.db.PhotoDatabase
import com.solrara.simixiangceweishi.data.event.MessageEvent
import com.solrara.simixiangceweishi.data.event.UpdateVipEvent
import com.solrara.simixiangceweishi.databinding.FragMeBinding
import com.solrara.simixiangceweishi.network.SafePhotoNetwork
import com.solrara.simixiangceweishi.ui.base.BaseFragment
import com.solrara.simixiangceweishi.utils.toDateStr
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VipFrg : BaseFragment<FragMeBinding>(), View.OnClickListener {
    companion object {
        /**
         * Creates a fresh fragment with no arguments on every call; nothing is cached.
         */
        fun getInstance(): VipFrg {
            val fragment = VipFrg()
            return fragment
        }
    }

    /**
     * Selected plan level as set in onClick: 1 quarterly, 2 yearly, 3 lifelong. The default 2
     * matches the default vipLevelStr and the yearly card that initViewSelectVipLevel highlights
     * for 0 or 2.
     */
    internal var vipLevel: Int = 2
    internal var vipLevelStr = "年会员"
    /**
     * Holds 1 when the auto-renew checkbox is checked and 0 otherwise, kept in step by the
     * listener set in initView.
     */
    internal var isAutoRenew: Int = 0
    override fun layoutResId() = R.layout.frag_vip

    /**
     * Built on first access, which calls requireContext and so throws if the fragment is not
     * attached at that moment.
     */
    internal val userDao: UserDao by lazy {
        PhotoDatabase.getInstance(requireContext()).userDao()
    }

    override fun initView() {
        val tvOriginalPriceQuarterly = requireView().findViewById<TextView>(R.id.tv_original_price_quarterly)
        // Assigning flags replaces every paint flag with just strike-through and anti-alias, so
        // the original price is drawn crossed out.
        tvOriginalPriceQuarterly.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

        val tvOriginalPriceYear = requireView().findViewById<TextView>(R.id.tv_original_price_year)
        tvOriginalPriceYear.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

        val tvOriginalPriceLifelong = requireView().findViewById<TextView>(R.id.tv_original_price_lifelong)
        tvOriginalPriceLifelong.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

        // The helper runs on the IO dispatcher inside lifecycleScope, so it is cancelled with the
        // fragment's lifecycle, and any view change it makes has to switch back to the main
        // thread.
        lifecycleScope.launch(Dispatchers.IO) { VipFrgInitView(this@VipFrg).run() }
        val checkBox = requireView().findViewById<CheckBox>(R.id.checkbox_auto_renew)
        checkBox.setOnCheckedChangeListener { compoundButton, b ->
            isAutoRenew = if (b) 1 else 0
        }
        // View.setOnScrollChangeListener exists only from API 23, so on older devices the title
        // and header keep their layout visibility.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val scrollView = requireView().findViewById<ScrollView>(R.id.scrollView)
            // i1 is the new vertical scroll offset. Any offset above 0, for example 1 px, hides
            // the big title and shows the compact header, and scrolling back to 0 restores the
            // title.
            scrollView.setOnScrollChangeListener { view, i, i1, i2, i3 ->
                if (i1 > 0) {
                    requireView().findViewById<TextView>(R.id.tv_vip_title).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.ll_header).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<TextView>(R.id.tv_vip_title).visibility = View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.ll_header).visibility = View.GONE
                }
            }
        }
    }

    /**
     * Left empty; loading for this screen starts from initView and onMessageEvent instead.
     */
    override fun loadData() {
    }

    override fun onMessageEvent(messageEvent: MessageEvent) {
        // Base handling runs first, then only UpdateVipEvent triggers a reload and other events
        // are ignored here.
        super.onMessageEvent(messageEvent)
        if (messageEvent is UpdateVipEvent) {
            lifecycleScope.launch(Dispatchers.IO) { VipFrgOnMessageEvent(this@VipFrg).run() }
        }
    }

    /**
     * Writes the level banner. Levels 1 and 2 show the expiry date formatted by toDateStr, level 3
     * shows no date, and level 0 hands off to a closure on the IO dispatcher. Any other value
     * leaves the views unchanged.
     */
    internal fun updateVipLevelInfo(vipLevel: Int, expiredDate: Long) {
        when (vipLevel) {
            0 -> {
                lifecycleScope.launch(Dispatchers.IO, block = VipFrgUpdateVipLevelInfoClosure(this@VipFrg))
            }
            1 -> {
                requireView().findViewById<TextView>(R.id.tv_vip_level).text = "您已经是季会员"
                val endDate = expiredDate.toDateStr()
                requireView().findViewById<TextView>(R.id.tv_vip_desc).text = "会员到期日期:$endDate"
            }
            2 -> {
                requireView().findViewById<TextView>(R.id.tv_vip_level).text = "您已经是年会员"
                val endDate = expiredDate.toDateStr()
                requireView().findViewById<TextView>(R.id.tv_vip_desc).text = "会员到期日期:$endDate"
            }
            3 -> {
                requireView().findViewById<TextView>(R.id.tv_vip_level).text = "您已经是终身会员"
                requireView().findViewById<TextView>(R.id.tv_vip_desc).text = "可无期限的享受到:"
            }
        }
    }

    /**
     * Highlights the card for the given level: 0 and 2 select yearly, 1 selects quarterly, 3
     * selects lifelong, and other values change nothing. Level 3 also disables the other two
     * cards, the checkbox and the join button.
     */
    internal fun initViewSelectVipLevel(vipLevel: Int) {
        when (vipLevel) {
            0, 2 -> {
                requireView().findViewById<ConstraintLayout>(R.id.cl_vip_quarterly).setBackgroundResource(R.drawable.shape_vip_bg)
                requireView().findViewById<TextView>(R.id.tv_discount_quarterly).setBackgroundResource(R.drawable.shape_vip_txt_bg)

                requireView().findViewById<ConstraintLayout>(R.id.cl_vip_year).setBackgroundResource(R.drawable.shape_vip_bg_selected)
                requireView().findViewById<TextView>(R.id.tv_discount_year).setBackgroundResource(R.drawable.shape_vip_txt_bg_selected)

                requireView().findViewById<ConstraintLayout>(R.id.cl_vip_lifelong).setBackgroundResource(R.drawable.shape_vip_bg)
                requireView().findViewById<TextView>(R.id.tv_discount_lifelong).setBackgroundResource(R.drawable.shape_vip_txt_bg)
            }
            1 -> {
                requireView().findViewById<ConstraintLayout>(R.id.cl_vip_quarterly).setBackgroundResource(R.drawable.shape_vip_bg_selected)
                requireView().findViewById<TextView>(R.id.tv_discount_quarterly).setBackgroundResource(R.drawable.shape_vip_txt_bg_selected)

                requireView().findViewById<ConstraintLayout>(R.id.cl_vip_year).setBackgroundResource(R.drawable.shape_vip_bg)
                requireView().findViewById<TextView>(R.id.tv_discount_year).setBackgroundResource(R.drawable.shape_vip_txt_bg)

                requireView().findViewById<ConstraintLayout>(R.id.cl_vip_lifelong).setBackgroundResource(R.drawable.shape_vip_bg)
                requireView().findViewById<TextView>(R.id.tv_discount_lifelong).setBackgroundResource(R.drawable.shape_vip_txt_bg)
            }
            3 -> {
                requireView().findViewById<ConstraintLayout>(R.id.cl_vip_quarterly).setBackgroundResource(R.drawable.shape_vip_bg)
                requireView().findViewById<TextView>(R.id.tv_discount_quarterly).setBackgroundResource(R.drawable.shape_vip_txt_bg)

                requireView().findViewById<ConstraintLayout>(R.id.cl_vip_year).setBackgroundResource(R.drawable.shape_vip_bg)
                requireView().findViewById<TextView>(R.id.tv_discount_year).setBackgroundResource(R.drawable.shape_vip_txt_bg)

                requireView().findViewById<ConstraintLayout>(R.id.cl_vip_lifelong).setBackgroundResource(R.drawable.shape_vip_bg_selected)
                requireView().findViewById<TextView>(R.id.tv_discount_lifelong).setBackgroundResource(R.drawable.shape_vip_txt_bg_selected)

                // Lifelong members cannot buy again
                requireView().findViewById<ConstraintLayout>(R.id.cl_vip_quarterly).isEnabled = false
                requireView().findViewById<ConstraintLayout>(R.id.cl_vip_year).isEnabled = false

                requireView().findViewById<CheckBox>(R.id.checkbox_auto_renew).isEnabled = false
                requireView().findViewById<TextView>(R.id.join_vip).isEnabled = false
                requireView().findViewById<TextView>(R.id.join_vip)
                        .setBackgroundResource(R.drawable.shape_dialog_btn_cancle)
            }
        }
    }

    /**
     * Each card click stores its level and label, then paints that card selected and the other two
     * plain. These branches should stay in step with initViewSelectVipLevel so both paths look the
     * same.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cl_vip_quarterly -> {
                vipLevelStr = "季会员"
                vipLevel = 1
                requireView().findViewById<ConstraintLayout>(R.id.cl_vip_quarterly).setBackgroundResource(R.drawable.shape_vip_bg_selected)
                requireView().findViewById<TextView>(R.id.tv_discount_quarterly).setBackgroundResource(R.drawable.shape_vip_txt_bg_selected)

                requireView().findViewById<ConstraintLayout>(R.id.cl_vip_year).setBackgroundResource(R.drawable.shape_vip_bg)
                requireView().findViewById<TextView>(R.id.tv_discount_year).setBackgroundResource(R.drawable.shape_vip_txt_bg)

                requireView().findViewById<ConstraintLayout>(R.id.cl_vip_lifelong).setBackgroundResource(R.drawable.shape_vip_bg)
                requireView().findViewById<TextView>(R.id.tv_discount_lifelong).setBackgroundResource(R.drawable.shape_vip_txt_bg)
            }
            R.id.cl_vip_year -> {
                vipLevelStr = "年会员"
                vipLevel = 2
                requireView().findViewById<ConstraintLayout>(R.id.cl_vip_quarterly).setBackgroundResource(R.drawable.shape_vip_bg)
                requireView().findViewById<TextView>(R.id.tv_discount_quarterly).setBackgroundResource(R.drawable.shape_vip_txt_bg)

                requireView().findViewById<ConstraintLayout>(R.id.cl_vip_year).setBackgroundResource(R.drawable.shape_vip_bg_selected)
                requireView().findViewById<TextView>(R.id.tv_discount_year).setBackgroundResource(R.drawable.shape_vip_txt_bg_selected)

                requireView().findViewById<ConstraintLayout>(R.id.cl_vip_lifelong).setBackgroundResource(R.drawable.shape_vip_bg)
                requireView().findViewById<TextView>(R.id.tv_discount_lifelong).setBackgroundResource(R.drawable.shape_vip_txt_bg)
            }
            R.id.cl_vip_lifelong -> {
                vipLevelStr = "终身会员"
                vipLevel = 3
                requireView().findViewById<ConstraintLayout>(R.id.cl_vip_quarterly).setBackgroundResource(R.drawable.shape_vip_bg)
                requireView().findViewById<TextView>(R.id.tv_discount_quarterly).setBackgroundResource(R.drawable.shape_vip_txt_bg)

                requireView().findViewById<ConstraintLayout>(R.id.cl_vip_year).setBackgroundResource(R.drawable.shape_vip_bg)
                requireView().findViewById<TextView>(R.id.tv_discount_year).setBackgroundResource(R.drawable.shape_vip_txt_bg)

                requireView().findViewById<ConstraintLayout>(R.id.cl_vip_lifelong).setBackgroundResource(R.drawable.shape_vip_bg_selected)
                requireView().findViewById<TextView>(R.id.tv_discount_lifelong).setBackgroundResource(R.drawable.shape_vip_txt_bg_selected)
            }
            R.id.join_vip -> {
                // Guards against an unset level before paying. The loading dialog is shown only
                // after this check, so the early return leaves no dialog open.
                if (vipLevel <= 0) {
                    toast("请先选择充值的会员类型")
                    return
                }

                loadingDialog.show()
                // On the unpaid path, loadVipPayment closes this dialog again on the main thread.
                lifecycleScope.launch(Dispatchers.IO) { loadVipPayment(this@VipFrg) }
            }
        }
    }
}

/**
 * 支付开通会员：支付成功后才成为会员
 */
internal suspend fun loadVipPayment(frg: VipFrg) = coroutineScope {
    // runCatching turns any thrown exception into null, so a network error takes the same path as
    // an unpaid result.
    val payResult = runCatching { SafePhotoNetwork.getInstance().payToJoinVip2() }.getOrNull()
    // Comparing with true treats both a null result and paid == false as not paid.
    if (payResult?.paid == true) {
        // Continues in this coroutine scope, which still runs on the IO dispatcher it was launched
        // with.
        VipFrgOnClick(frg).run(this)
    } else withContext(Dispatchers.Main) {
        frg.loadingDialog.close()
        frg.toast("支付未完成")
    }
}
