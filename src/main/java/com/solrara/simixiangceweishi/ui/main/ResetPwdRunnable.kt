/*
 * Shows a dialog saying the two entries differ. Its callback clears the given digit list, whitens
 * every circle, deletes the stored pwd0 and retitles the screen to ask for a new password.
 */
package com.solrara.simixiangceweishi.ui.main

import android.widget.TextView
import com.solrara.simixiangceweishi.R
import com.solrara.simixiangceweishi.utils.showInputPwdDialog

internal class ResetPwdRunnable(private val activity: InputPwdAct, private val list: MutableList<Int>): Runnable{
    override fun run() {
        activity.showInputPwdDialog(
            "重新设置",
            "两次输入密码不一致,请重新输入!",
            {
                list.clear()
                activity.refreshPwdCircle(list)
                activity.mmkv.remove("pwd0")
                activity.findViewById<TextView>(R.id.tv_input_title).run {
                    text = "请重新设置您的密码"
                }
            }
        )
    }
}
