/*
 * Shows a full-screen dialog that cannot be cancelled and displays a ten-second countdown label,
 * ticking once a second through a main-thread Handler. show resets the count and restarts the
 * ticks. The companion's instance method caches one dialog and rebuilds it when asked for another
 * context.
 */
package com.solrara.simixiangceweishi.widget

import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.solrara.simixiangceweishi.R

class AdPage(context: Context, themeResId: Int) : Dialog(context, themeResId), View.OnClickListener {
    private var secondsLeft = 10
    private lateinit var view: View
    private lateinit var tvTimer: TextView
    /**
     * Each message lowers secondsLeft by one and, while it stays within 0..10, redraws the label
     * and queues the next tick. Starting from 10, the label reads 9 down to 0, and the tick that
     * reaches -1 ends the chain.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            secondsLeft--;
            if (secondsLeft in 0..10) {
                tvTimer.text = "请观看${secondsLeft}秒广告...."
                sendEmptyMessageDelayed(0,1000)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    constructor(context: Context) : this(context, R.style.Dialog_Fullscreen) {
        this.initView(context)
    }

    override fun onStart() {
        super.onStart()
    }

    private fun initView(context: Context) {
        view = LayoutInflater.from(context).inflate(R.layout.ad_page_layout, null)
        setContentView(view)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        tvTimer = view.findViewById(R.id.tv_timer)
    }

    override fun onClick(v: View?) {}
    override fun show() {
        super.show()
        secondsLeft = 10
        tvTimer.text = "请观看${secondsLeft}秒广告...."
        // Clearing pending ticks first stops a repeated show from running two chains, which would
        // count down twice as fast.
        handler.removeMessages(0)
        handler.sendEmptyMessageDelayed(0,1000)
    }

    companion object {
        private var adPage: AdPage? = null
        fun instance(context: Context): AdPage {
            // Compares the cached dialog's wrapped base context with the caller's, and builds a
            // fresh dialog for a new one.
            if (null == adPage || (adPage!!.context as ContextWrapper).baseContext !== context){
                synchronized(AdPage::class.java){
                    adPage = AdPage(context)
                }
            }
            return adPage!!
        }
    }
}
