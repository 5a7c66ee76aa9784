/*
 * Splash screen that always forwards to the password-input screen. It goes at once when the
 * default MMKV store holds a "pwd1" key, and otherwise after a 2000 ms delay posted on the splash
 * layout.
 */
package com.solrara.simixiangceweishi.ui.main

import android.content.Intent

import androidx.constraintlayout.widget.ConstraintLayout

import com.solrara.simixiangceweishi.R
import com.solrara.simixiangceweishi.databinding.ActivitySplashBinding
import com.solrara.simixiangceweishi.ui.base.BaseActivity
import com.tencent.mmkv.MMKV

class SplashAct : BaseActivity<ActivitySplashBinding>() {

    override fun loadData() {

    }

    override fun initView() {
        // When this is not the task root and was started by a launcher MAIN intent, it finishes at
        // once instead of showing the splash a second time.
        if(!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent.action != null && intent.action.equals(Intent.ACTION_MAIN)){
            finish()
            return
        }
        // 说密,如果已经设置过密码的话,那么直接进入输密页面
        val mmkv = MMKV.defaultMMKV()
        if(null != mmkv && mmkv.containsKey("pwd1")) {
            navigate(this@SplashAct, InputPwdAct::class.java)
            finish()
        } else {
            findViewById<ConstraintLayout>(R.id.cl_splash).postDelayed({
                navigate(this@SplashAct, InputPwdAct::class.java)
                finish()
            },2000)
        }
    }

    override fun layoutResId(): Int = R.layout.activity_splash
}
