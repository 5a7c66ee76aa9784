/*
 * Runs a keypad screen that takes a password of up to six digits for entering, setting or changing
 * it. Each key press edits pwdList and republishes it through PasswordViewModel's LiveData, which
 * an InputPwdObserver bound to this activity watches. refreshPwdCircle shows one filled circle per
 * digit. initView sets mmkv and action, which loadData and the back handler read, so it has to run
 * first. Holding the 0 key for five seconds shows the saved pwd1 instead of entering a digit.
 */
package com.solrara.simixiangceweishi.ui.main

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.solrara.simixiangceweishi.R
import com.solrara.simixiangceweishi.data.dao.UserDao
import com.solrara.simixiangceweishi.data.db.DbManager
import com.solrara.simixiangceweishi.data.vm.PasswordViewModel
import com.solrara.simixiangceweishi.databinding.ActivityInputPwdBinding
import com.solrara.simixiangceweishi.ui.base.BaseActivity
import com.solrara.simixiangceweishi.utils.LogUtils
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch

class InputPwdAct : BaseActivity<ActivityInputPwdBinding>(), View.OnClickListener{
    /**
     * Digits typed so far, in order. The same list instance is handed to the LiveData on every
     * change, not a copy.
     */
    private var pwdList = mutableListOf<Int>()

    internal var isSetNewPwd = false
    internal var isOldPwdRight = false
    internal var isNewPwdRight = false

    internal lateinit var action : String

    private var heldSeconds = 0
    private var isPressed: Boolean = false

    internal lateinit var mmkv : MMKV

    private lateinit var viewModel: PasswordViewModel

    private var circleImgList = mutableListOf<ImageView>()

    /**
     * A main-looper handler, so the hold counter runs on the UI thread and the touch listener can
     * cancel it on release.
     */
    private val handler = Handler(Looper.getMainLooper())

    companion object{
        const val SEPARATOR = ","
    }

    internal val userDao: UserDao by lazy { DbManager.getUserDao(this@InputPwdAct) }

   // Counts the seconds "0" is held down; after five seconds the stored password is shown
   var heldSecondsCounter: Runnable = object : Runnable {

        // Each run counts one second. ACTION_DOWN posts the first run after 1000 ms, and later
        // runs repost themselves while the key stays pressed. The fifth run sees heldSeconds 5 and
        // shows the password instead of reposting.
        override fun run() {

            heldSeconds++
            LogUtils.e("heldSeconds = "+heldSeconds + " ,isPressed = " + isPressed)
            if (isPressed){
                if (heldSeconds < 5) {
                    handler.postDelayed(this, 1000)
                } else {
                    showMyPwd()
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_number_0 -> {
                // Releasing after a five-second hold still produces this click. heldSeconds 5
                // marks that case, so the click is dropped and the counter reset. A release at 3 s
                // leaves heldSeconds at 3, and 0 is entered normally.
                if (heldSeconds == 5) {
                    heldSeconds = 0
                    return
                }
                pwdList.add(0)
                // Assigning the same list again still makes LiveData notify its observer.
                viewModel.pwdList.value = pwdList
            }

            R.id.ll_number_1 -> {
                pwdList.add(1)
                viewModel.pwdList.value = pwdList
            }

            R.id.ll_number_2 -> {
                pwdList.add(2)
                viewModel.pwdList.value = pwdList
            }

            R.id.ll_number_3 -> {
                pwdList.add(3)
                viewModel.pwdList.value = pwdList
            }

            R.id.ll_number_4 -> {
                pwdList.add(4)
                viewModel.pwdList.value = pwdList
            }

            R.id.ll_number_5 -> {
                pwdList.add(5)
                viewModel.pwdList.value = pwdList
            }

            R.id.ll_number_6 -> {
                pwdList.add(6)
                viewModel.pwdList.value = pwdList
            }

            R.id.ll_number_7 -> {
                pwdList.add(7)
                viewModel.pwdList.value = pwdList
            }

            R.id.ll_number_8 -> {
                pwdList.add(8)
                viewModel.pwdList.value = pwdList
            }

            R.id.ll_number_9 -> {
                pwdList.add(9)
                viewModel.pwdList.value = pwdList
            }

            // Delete does nothing on an empty list, so removeLast is never called on it.
            R.id.ll_number_delete -> {
                if (pwdList.isNotEmpty()) {
                    pwdList.removeLast()
                    viewModel.pwdList.value = pwdList
                }
            }

            R.id.ll_number_x -> {
                pwdList.clear()
                viewModel.pwdList.value = pwdList
            }

            R.id.img_back ->{
                finish()
            }
            else -> {}
        }
    }


    override fun initView() {
        // Back is consumed in every mode, and only change_pwd closes the activity.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (action == "change_pwd"){
                    finish()
                }
            }
        })
        initCircleSet()
        //初始化mmkv
        mmkv = MMKV.defaultMMKV()!!
        // A missing extra becomes the string "null", so every value except change_pwd takes the
        // else branch.
        action = intent.extras?.getString("action").toString()
        //如果是change_pwd
        if (action != null && action == "change_pwd"){
            val tvTitle = findViewById<TextView>(R.id.tv_input_title)
            tvTitle.text = "请输入旧密码"
            val topBar = findViewById<ConstraintLayout>(R.id.ll_topbar)
            topBar.visibility = View.VISIBLE
        }else{
            // The prompt changes only when a non-empty pwd1 is stored; otherwise the layout's own
            // title stays.
            if (mmkv != null && mmkv.decodeString("pwd1")?.isNotEmpty() == true){
                val tvTitle = findViewById<TextView>(R.id.tv_input_title)
                tvTitle.text = "请输入密码"
            }
        }
        findViewById<LinearLayout>(R.id.ll_number_0).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                // Each press resets the count and schedules the first tick, and release cancels
                // any pending tick.
                if (event.action == MotionEvent.ACTION_DOWN) {
                    isPressed = true
                    heldSeconds = 0
                    handler.postDelayed(heldSecondsCounter, 1000)
                }else if (event.action == MotionEvent.ACTION_UP) {
                    isPressed = false
                    handler.removeCallbacks(heldSecondsCounter)
                }
                // Returning false lets the regular click still fire, which onClick relies on.
                return false
            }
        })
    }

    override fun layoutResId(): Int {
        return R.layout.activity_input_pwd
    }

    override fun loadData() {
        observeInputPwdChange()
        // A pwd0 with no pwd1 beside it is discarded, so an unfinished setup starts over.
        if (mmkv.containsKey("pwd0") && !mmkv.containsKey("pwd1")){
            mmkv.remove("pwd0")
        }
    }

    /**
     * Order matters: img_1 is index 0, so the nth circle fills once n digits are entered.
     */
    private fun initCircleSet(){
        circleImgList.add(findViewById(R.id.img_1))
        circleImgList.add(findViewById(R.id.img_2))
        circleImgList.add(findViewById(R.id.img_3))
        circleImgList.add(findViewById(R.id.img_4))
        circleImgList.add(findViewById(R.id.img_5))
        circleImgList.add(findViewById(R.id.img_6))
    }

    private fun observeInputPwdChange(){
        // viewModel is only assigned here, so a key click before loadData would hit an
        // uninitialised lateinit.
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application))[PasswordViewModel::class.java]
        viewModel.pwdList.observe(this, InputPwdObserver(this))
    }


    private fun showMyPwd(){
        // Expects pwd1 in comma-joined form: "1,2,3,4,5,6" splits into six parts and is shown as
        // "123456". If pwd1 is absent, the text shows an empty password.
        var digits = mmkv.decodeString("pwd1")?.split(SEPARATOR)
        var myPwd:String = ""
        if (digits != null) {
            for (i in digits){
                myPwd += i
            }
        }
        val tvHide = findViewById<TextView>(R.id.tv_hide)
        tvHide.text = "您的密码为:"+myPwd
        tvHide.visibility = View.VISIBLE
    }

    /**
     * For a list of 3, circles 0 to 2 are filled and 3 to 5 are white. Lists longer than six fill
     * all six. The coroutine runs on lifecycleScope's main dispatcher, so the views are updated on
     * the main thread.
     */
    internal fun refreshPwdCircle(list:List<Int>){

        lifecycleScope.launch {
            for ((index, _ ) in circleImgList.withIndex()){
                if (index < list.size){
                    circleImgList[index].setImageResource(R.drawable.shape_inputpwd_circle_fix)
                }else{
                    circleImgList[index].setImageResource(R.drawable.shape_inputpwd_circle_white)
                }
            }
        }
    }

}
