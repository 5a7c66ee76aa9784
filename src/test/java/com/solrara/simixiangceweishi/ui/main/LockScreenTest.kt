/*
 * Drives InputPwdAct, the six-digit lock screen, through AppDriver. It taps the digit views and
 * reads back the title, the filled circles, the tip dialogs and the toasts. The tests cover the
 * launch path from SplashAct, setting a first password by entering it twice, unlocking, editing an
 * entry, showing the password by holding 0, and changing it. Tests that need an existing password
 * use lockWithPassword, which writes it both to the MMKV key pwd1 and to the user row, the two
 * places the tests read it back from.
 */
package com.solrara.simixiangceweishi.ui.main

import android.app.Dialog
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.solrara.simixiangceweishi.AppDriver
import com.solrara.simixiangceweishi.AppDriver.app
import com.solrara.simixiangceweishi.AppDriver.click
import com.solrara.simixiangceweishi.AppDriver.idle
import com.solrara.simixiangceweishi.AppDriver.io
import com.solrara.simixiangceweishi.AppDriver.waitUntil
import com.solrara.simixiangceweishi.R
import com.solrara.simixiangceweishi.data.db.DbManager
import com.solrara.simixiangceweishi.data.entity.User
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LockScreenTest {

    @After
    fun tearDown() = AppDriver.resetProcess()

    /**
     * Indexed by digit value, so digitIds[d - '0'] maps a character '0' to '9' to its key; a
     * non-digit character would go out of range.
     */
    private val digitIds = intArrayOf(R.id.ll_number_0, R.id.ll_number_1, R.id.ll_number_2, R.id.ll_number_3, R.id.ll_number_4,
        R.id.ll_number_5, R.id.ll_number_6, R.id.ll_number_7, R.id.ll_number_8, R.id.ll_number_9)

    private fun enter(act: InputPwdAct, digits: String) {
        for (d in digits) click(act, digitIds[d - '0'])
        // Runs 300 ms of main-looper clock after the last digit, before the caller reads the
        // title, circles, dialog or toast.
        idle(300)
    }

    private fun title(act: InputPwdAct) = act.findViewById<TextView>(R.id.tv_input_title).text.toString()

    /**
     * Counts the six circle ImageViews whose drawable was loaded from shape_inputpwd_circle_fix. 0
     * means the entry is empty; typing 3 digits and deleting one gives 2.
     */
    private fun filledCircles(act: InputPwdAct) = listOf(R.id.img_1, R.id.img_2, R.id.img_3, R.id.img_4, R.id.img_5, R.id.img_6)
        .count { shadowOf(act.findViewById<ImageView>(it).drawable).createdFromResId == R.drawable.shape_inputpwd_circle_fix }

    /** the tip dialog's text and its button */
    private fun tipDialog(): Pair<String, View> {
        // ShadowDialog keeps the most recently created dialog, and the tip dialog is expected to
        // be that one, with tv_input_tips and ll_btn inside it.
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        return dialog.findViewById<TextView>(R.id.tv_input_tips).text.toString() to dialog.findViewById(R.id.ll_btn)
    }

    private fun lockWithPassword(pwd: String): InputPwdAct {
        // The activity is launched first and the password written afterwards, in the form used
        // across these tests: "123456" becomes "1,2,3,4,5,6", digits joined by commas.
        val act = AppDriver.launch(InputPwdAct::class.java)
        MMKV.defaultMMKV()!!.encode("pwd1", pwd.toList().joinToString(","))
        io { DbManager.getUserDao(app).inertUser(User(1, pwd.toList().joinToString(","))) }
        return act
    }

    @Test
    fun launchShowsTheLockScreenAfterTwoSecondsWithTheDefaultAlbums() {
        // SplashAct is the launcher activity. At 1900 ms nothing has been started yet, and by 2100
        // ms InputPwdAct has been, so the splash delay falls between those two.
        assertTrue(AppDriver.launchFromLauncher() is SplashAct)
        idle(1900)
        assertNull(shadowOf(app).peekNextStartedActivity())
        idle(200)
        assertTrue(AppDriver.follow() is InputPwdAct)
        // Database setup runs in the background; waitUntil polls the isInitDatabase flag before
        // the default albums are read inside io.
        waitUntil { MMKV.defaultMMKV()!!.decodeBool("isInitDatabase") }
        assertEquals(listOf("默认相册"), io { DbManager.getPhotoTypeDao(app).getPhotoTypes().map { it.typeName } })
        assertEquals(listOf("默认视频"), io { DbManager.getVideoTypeDao(app).getVideoTypes().map { it.typeName } })
    }

    @Test
    fun launchWithAPasswordGoesToTheLockScreenAtOnce() {
        // An InputPwdAct is started and finished before pwd1 is set, as openMain does. With pwd1
        // present, the launcher activity's next started activity is InputPwdAct, with no idle in
        // between.
        AppDriver.launch(InputPwdAct::class.java).finish()
        MMKV.defaultMMKV()!!.encode("pwd1", "1,2,3,4,5,6")
        AppDriver.launchFromLauncher()
        assertTrue(AppDriver.follow() is InputPwdAct)
    }

    @Test
    fun firstPasswordEnteredTwiceIsStoredAndOpensTheMainScreen() {
        val act = AppDriver.launch(InputPwdAct::class.java)
        enter(act, "123456")
        // After the first six digits the title switches to the confirm prompt and every circle is
        // empty again for the second entry.
        assertEquals("确认您的密码", title(act))
        assertEquals(0, filledCircles(act))
        enter(act, "123456")
        // A matching second entry shows a tip dialog. pwd1 is read only after its button is
        // clicked and 300 ms have passed.
        val (tip, button) = tipDialog()
        assertTrue(tip.startsWith("如果忘记了密码"))
        button.performClick()
        idle(300)
        assertEquals("1,2,3,4,5,6", MMKV.defaultMMKV()!!.decodeString("pwd1"))
        assertTrue(AppDriver.follow() is MainAct)
        // The user row is written in the background, so the test polls getUser inside io until it
        // is non-null.
        waitUntil { io { DbManager.getUserDao(app).getUser() } != null }
        assertEquals("1,2,3,4,5,6", io { DbManager.getUserDao(app).getUser().password })
    }

    @Test
    fun aDifferentSecondEntryClearsAndAsksAgain() {
        val act = AppDriver.launch(InputPwdAct::class.java)
        enter(act, "123456")
        enter(act, "654321")
        val (tip, button) = tipDialog()
        // On a mismatch, the dialog's button resets the screen to a third title with empty
        // circles, and neither pwd0 nor pwd1 is stored. The next six digits lead to the confirm
        // prompt again.
        assertEquals("两次输入密码不一致,请重新输入!", tip)
        button.performClick()
        idle()
        assertEquals("请重新设置您的密码", title(act))
        assertEquals(0, filledCircles(act))
        assertTrue(!MMKV.defaultMMKV()!!.containsKey("pwd0") && !MMKV.defaultMMKV()!!.containsKey("pwd1"))
        enter(act, "111111")
        assertEquals("确认您的密码", title(act))
    }

    @Test
    fun theRightPasswordUnlocksAndAWrongOneIsRefused() {
        val act = lockWithPassword("123456")
        // 123450 differs from the stored 123456 only in the last digit. The refusal comes as a
        // toast, the circles clear and no activity is started.
        enter(act, "123450")
        assertEquals("密码不对", ShadowToast.getTextOfLatestToast())
        assertEquals(0, filledCircles(act))
        assertNull(shadowOf(app).peekNextStartedActivity())
        enter(act, "123456")
        assertTrue(AppDriver.follow() is MainAct)
        // Unlocking starts MainAct and finishes the lock screen.
        assertTrue(act.isFinishing)
    }

    @Test
    fun deleteAndClearKeysEditTheEntry() {
        val act = lockWithPassword("123456")
        // Three digits are typed, then the delete key removes one (3 circles to 2) and the x key
        // clears the rest. A full correct entry still unlocks afterwards, so the edits leave no
        // stray digits.
        enter(act, "123")
        click(act, R.id.ll_number_delete)
        assertEquals(2, filledCircles(act))
        click(act, R.id.ll_number_x)
        assertEquals(0, filledCircles(act))
        enter(act, "123456")
        assertTrue(AppDriver.follow() is MainAct)
    }

    @Test
    fun holdingZeroForFiveSecondsShowsThePassword() {
        val act = lockWithPassword("123456")
        val zero = act.findViewById<View>(R.id.ll_number_0)
        // Only ACTION_DOWN is sent, with no ACTION_UP, so the key stays held while idle(5000)
        // moves the clock five seconds. The hidden tv_hide view then shows the stored password.
        val now = SystemClock.uptimeMillis()
        zero.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        idle(5000)
        val hint = act.findViewById<TextView>(R.id.tv_hide)
        assertEquals(View.VISIBLE, hint.visibility)
        assertEquals("您的密码为:123456", hint.text.toString())
    }

    @Test
    fun changingThePasswordChecksTheOldOneAndConfirmsTheNewOne() {
        // The first InputPwdAct only stores the password and is finished. The second is started
        // with the extra action=change_pwd, which makes it ask for the old password first.
        lockWithPassword("123456").finish()
        val act = AppDriver.launch(InputPwdAct::class.java, Intent(app, InputPwdAct::class.java).putExtra("action", "change_pwd"))
        assertEquals("请输入旧密码", title(act))
        enter(act, "111111")
        // A wrong old password shows a tip. After its button is clicked, entering the right
        // password moves on to the new-password prompt.
        val (wrongOld, retry) = tipDialog()
        assertEquals("密码错误,请重新输入正确的密码", wrongOld)
        retry.performClick()
        enter(act, "123456")
        assertEquals("请输入新密码", title(act))
        enter(act, "222222")
        assertEquals("确认您的新密码", title(act))
        // A confirm entry that differs from the new one sends the flow back to the new-password
        // prompt, not to the old-password step.
        enter(act, "333333")
        val (mismatch, again) = tipDialog()
        assertEquals("密码错误,请重新设置新密码", mismatch)
        again.performClick()
        idle()
        assertEquals("请输入新密码", title(act))
        enter(act, "444444")
        enter(act, "444444")
        val (done, ok) = tipDialog()
        assertEquals("您的密码重新设置成功!", done)
        // pwd1 already holds the new value when the success dialog shows. The user row follows in
        // the background, hence the poll; the dialog's button then finishes the activity.
        assertEquals("4,4,4,4,4,4", MMKV.defaultMMKV()!!.decodeString("pwd1"))
        waitUntil { io { DbManager.getUserDao(app).getUser().password } == "4,4,4,4,4,4" }
        ok.performClick()
        assertTrue(act.isFinishing)
    }
}
