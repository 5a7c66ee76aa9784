package com.solrara.simixiangceweishi.data.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * 密码VM。
 */
class PasswordViewModel : ViewModel() {
    /**
     * 已输入的密码数字列表
     */
    val pwdList = MutableLiveData<MutableList<Int>>()
}
