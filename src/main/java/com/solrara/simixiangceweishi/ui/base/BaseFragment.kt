/*
 * Base for data-bound fragments: onCreateView inflates the layout from layoutResId, sets the
 * fragment itself as the layout's data variable and binds it to the view lifecycle. onViewCreated
 * then registers the fragment with the default EventBus and calls initView before loadData, so
 * loading starts with the views already set up. The registration lasts until onDestroyView
 * unregisters it.
 */
package com.solrara.simixiangceweishi.ui.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.solrara.simixiangceweishi.BR
import com.solrara.simixiangceweishi.data.event.MessageEvent
import es.dmoral.toasty.Toasty
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Fragment基类：数据绑定布局，先initView再loadData
 */
abstract class BaseFragment<T : ViewDataBinding> : Fragment() {

    lateinit var binding: T

    /**
     * Lazy, so requireContext runs only on first use, once the fragment is attached.
     */
    val loadingDialog: LoadingDialog by lazy { LoadingDialog(requireContext()) }

    abstract fun layoutResId(): Int

    abstract fun initView()

    abstract fun loadData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, layoutResId(), container, false)
        binding.setVariable(BR.data, this)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        initView()
        loadData()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMessageEvent(messageEvent: MessageEvent) {
    }

    fun toast(msg: String) {
        Toasty.normal(requireContext(), msg).show()
    }

    fun navigate(context: Context, cls: Class<*>) {
        context.startActivity(Intent(context, cls))
    }

    fun navigateWithBundle(context: Context, cls: Class<*>, bundle: Bundle) {
        context.startActivity(Intent(context, cls).putExtras(bundle))
    }
}
