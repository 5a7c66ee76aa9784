/*
 * Runs a six-digit PIN screen. Each change to the entered digit list either drops an extra digit
 * or redraws the circles. At exactly six digits it compares the comma-joined digits with the
 * values stored in the activity's mmkv under "pwd0" and "pwd1". The activity's action and its
 * flags isOldPwdRight, isSetNewPwd and isNewPwdRight decide which step runs: the change flow (old,
 * new, confirm) or the unlock and first-setup flow. UI follow-ups are posted with a short delay on
 * the title view, and storage writes run in IO coroutines.
 */
package com.solrara.simixiangceweishi.ui.main

import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.solrara.simixiangceweishi.R
import com.solrara.simixiangceweishi.data.entity.User
import com.solrara.simixiangceweishi.utils.AcitivityManager
import com.solrara.simixiangceweishi.utils.showInputPwdDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InputPwdObserver(private val act: InputPwdAct) : Observer<MutableList<Int>> {

	override fun onChanged(list: MutableList<Int>) {
		// A seventh digit is removed, and this branch does not redraw the circles.
		if (list.size > 6) {
			list.removeLast()
		} else {
			if (list.size == 6) {
				if (act.action == "change_pwd") {
					val pwdNew = act.mmkv?.decodeString("pwd0")
					val pwd = act.mmkv?.decodeString("pwd1")
					// The change flow only acts when a confirmed password exists and the new one
					// is not yet confirmed; otherwise six digits only redraw the circles.
					if (pwd != null && pwd.isNotEmpty() && !act.isNewPwdRight) {

						if (act.isSetNewPwd) {
							// Digits are compared as joined strings. For example, [1,2,3,4,5,6]
							// becomes "1,2,3,4,5,6", the same format that is written to storage.
							if (pwdNew == list.joinToString(",")){
								act.isNewPwdRight = true
								act.mmkv!!.encode("pwd1", list.joinToString(","))
								act.lifecycleScope.launch(Dispatchers.IO) {
									UpdatePasswordTask(act, list).run()
								}
								act.findViewById<TextView>(R.id.tv_input_title).postDelayed({
									act.showInputPwdDialog("我知道了", "您的密码重新设置成功!") {
										act.finish()
									}
								}, 200L)
							} else {
								act.findViewById<TextView>(R.id.tv_input_title).postDelayed({
									act.showInputPwdDialog("重新输入", "密码错误,请重新设置新密码") {
										list.clear()
										act.refreshPwdCircle(list)
										act.findViewById<TextView>(R.id.tv_input_title).text = "请输入新密码"
										act.isNewPwdRight = false
										// A failed confirmation returns to the new-password step;
										// isOldPwdRight stays true, so the old password is not
										// asked for again.
										act.isSetNewPwd = false
									}
								}, 200L)
							}
						} else {
							if (act.isOldPwdRight) {
								// "pwd0" holds the candidate new password until confirmation
								// copies the entry into "pwd1".
								act.mmkv!!.encode("pwd0", list.joinToString(","))
								act.findViewById<TextView>(R.id.tv_input_title).postDelayed({
									act.findViewById<TextView>(R.id.tv_input_title).text = "确认您的新密码"
									list.clear()
									act.refreshPwdCircle(list)
									act.isSetNewPwd = true
								}, 200L)

							} else {
								if (pwd == list.joinToString(",")) {
									act.findViewById<TextView>(R.id.tv_input_title).postDelayed({
										act.isOldPwdRight = true
										act.findViewById<TextView>(R.id.tv_input_title).text = "请输入新密码"
										list.clear()
										act.refreshPwdCircle(list)
									}, 200L)

								} else {
									act.findViewById<TextView>(R.id.tv_input_title).postDelayed({
										act.showInputPwdDialog("重新输入", "密码错误,请重新输入正确的密码") {
											list.clear()
											act.refreshPwdCircle(list)
										}
									}, 200L)

								}
							}
						}
					}
				} else {
					// Unlock flow: "pwd1" is the confirmed password, and a null or empty value
					// means none has been set yet.
					val pwd = act.mmkv?.decodeString("pwd1")
					if (!pwd.isNullOrEmpty()) {
						if (pwd == list.joinToString(",")) {
							act.findViewById<TextView>(R.id.tv_input_title).postDelayed({
								// If the main page is already open, finishing alone returns to it;
								// otherwise MainAct is started first.
								if (AcitivityManager.instance.isEnterMainPage()) {
									act.finish()
								} else {
									act.navigate(act,MainAct::class.java)
									act.finish()
								}

							}, 300L)
						} else {
							act.toast("密码不对")
							act.findViewById<TextView>(R.id.tv_input_title).postDelayed({
								list.clear()
								act.refreshPwdCircle(list)
							}, 200L)
						}
					} else {
						// First setup: "pwd0" holds the first entry until it is confirmed
						if (act.mmkv!!.containsKey("pwd0")) {
							val pwdInput = list.joinToString(",")
							val pwdRemember = act.mmkv!!.decodeString("pwd0")

							if (pwdInput == pwdRemember) {
								act.findViewById<TextView>(R.id.tv_input_title).postDelayed({
									act.showInputPwdDialog("我知道了", "如果忘记了密码,请在本界面长按0键5秒,即可显示密码.") {
										act.mmkv!!.encode("pwd1", list.joinToString(","))
										act.lifecycleScope.launch(Dispatchers.IO) {
											act.userDao.inertUser(User(1, pwdInput))
										}

										act.findViewById<TextView>(R.id.tv_input_title).postDelayed({
											act.navigate(act,MainAct::class.java)
											act.finish()
										}, 200L)
									}
								}, 200L)
							} else {
								// When the first-setup confirmation does not match,
								// ResetPwdRunnable handles the reset.
								act.findViewById<TextView>(R.id.tv_input_title).postDelayed(ResetPwdRunnable(act, list), 200L)
							}
						} else {
							act.findViewById<TextView>(R.id.tv_input_title).postDelayed({
								act.mmkv?.encode("pwd0", list.joinToString(","))
								list.clear()
								act.findViewById<TextView>(R.id.tv_input_title).text = "确认您的密码"
								act.refreshPwdCircle(list)
							}, 200L)
						}
					}
				}
			}
			// Runs for every list of six or fewer digits, so the circles update at once, before
			// any delayed callback clears the list.
			act.refreshPwdCircle(list)
		}
	}
}
