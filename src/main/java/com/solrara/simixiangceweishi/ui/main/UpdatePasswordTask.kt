package com.solrara.simixiangceweishi.ui.main

internal class UpdatePasswordTask(
    private val activity: InputPwdAct,
    private val list: List<Int>
) : Runnable {

    override fun run() {
        val strList = list.joinToString(separator = ",")
        activity.userDao.updatePassword(strList)
    }
}
