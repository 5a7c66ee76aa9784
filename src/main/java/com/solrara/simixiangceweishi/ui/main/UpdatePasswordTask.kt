/*
 * Stores the digits comma-joined, e.g. [1,2,3] as "1,2,3", through the user DAO.
 */
package com.solrara.simixiangceweishi.ui.main

internal class UpdatePasswordTask(
    private val activity: InputPwdAct,
    private val list: List<Int>
) : Runnable {

    override fun run() {
        val pwd = list.joinToString(separator = ",")
        activity.userDao.updatePassword(pwd)
    }
}
