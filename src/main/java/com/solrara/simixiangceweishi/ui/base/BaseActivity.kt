/*
 * Base for data-bound activities. onCreate sets the layout from layoutResId, binds the activity
 * itself as the layout's data variable, and registers with AcitivityManager and EventBus. It then
 * calls initView before loadData, and onDestroy undoes both registrations.
 */
package com.solrara.simixiangceweishi.ui.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.solrara.simixiangceweishi.BR
import com.solrara.simixiangceweishi.data.event.MessageEvent
import com.solrara.simixiangceweishi.utils.AcitivityManager
import es.dmoral.toasty.Toasty
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Activity基类：数据绑定布局，先initView再loadData
 */
abstract class BaseActivity<T : ViewDataBinding> : AppCompatActivity() {

    lateinit var binding: T

    /**
     * Created on first access only.
     */
    val loadingDialog: LoadingDialog by lazy { LoadingDialog(this) }

    abstract fun layoutResId(): Int

    abstract fun initView()

    abstract fun loadData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, layoutResId())
        // Passes this as BR.data, so the layout's data variable must accept the subclass type.
        binding.setVariable(BR.data, this)
        binding.lifecycleOwner = this
        AcitivityManager.instance.addActivity(this)
        // Registration needs a @Subscribe method, which onMessageEvent provides even though it is
        // empty; subclasses override it to handle MessageEvent on the main thread.
        EventBus.getDefault().register(this)
        initView()
        loadData()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        AcitivityManager.instance.removeActivity(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMessageEvent(messageEvent: MessageEvent) {
    }

    fun toast(msg: String) {
        Toasty.normal(this, msg).show()
    }

    fun navigate(context: Context, cls: Class<*>) {
        // Starts the activity from the given context, not from this activity.
        context.startActivity(Intent(context, cls))
    }
}
