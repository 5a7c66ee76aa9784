package com.solrara.simixiangceweishi

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import com.solrara.simixiangceweishi.data.db.PhotoDatabase
import com.solrara.simixiangceweishi.utils.AcitivityManager
import com.solrara.simixiangceweishi.widget.AdPage
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import skin.support.SkinCompatManager
import java.time.Duration
import java.util.Stack

/**
 * Drives the app under Robolectric as Android would: starts activities from intents, follows the
 * ones the app starts, and lets background work (Room on Dispatchers.IO) and the main looper run.
 */
object AppDriver {
    val app get() = RuntimeEnvironment.getApplication()
    val controllers = mutableListOf<ActivityController<out Activity>>()
    private var processStarted = false

    /**
     * Android creates the manifest's providers when the process starts; Robolectric does not.
     * App Startup's provider is the one that starts ProcessLifecycleOwner (and so AppObserver).
     */
    private fun startProcess() {
        if (processStarted) return
        processStarted = true
        Robolectric.setupContentProvider(InitializationProvider::class.java, app.packageName + ".androidx-startup")
    }

    /** Starts an activity as Android does: the one on top pauses, the new one resumes, then the old one stops */
    fun <T : Activity> launch(cls: Class<T>, intent: Intent = Intent(app, cls)): T {
        startProcess()
        val below = controllers.filter { !it.get().isDestroyed }
        below.forEach { if ((it.get() as LifecycleOwner).lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) it.pause() }
        val controller = Robolectric.buildActivity(cls, intent).setup()
        controllers.add(controller)
        below.forEach {
            if ((it.get() as LifecycleOwner).lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) it.stop()
            if (it.get().isFinishing) it.destroy()
        }
        return controller.get()
    }

    /** Starts the launcher activity as the home screen does */
    fun launchFromLauncher(): Activity {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(intent, 0).first().activityInfo
        intent.setClassName(app, info.targetActivity ?: info.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return launch(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
    }

    /** The next activity the app started, created and resumed; null when none was started */
    fun follow(): Activity? {
        val intent = shadowOf(app).nextStartedActivity ?: return null
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return launch(cls, intent)
    }

    fun controllerOf(activity: Activity) = controllers.first { it.get() === activity }

    /** Runs the main looper for [ms] of clock time */
    fun idle(ms: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lets background threads and the main looper run until [done], 10 s at most */
    fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(10)
        }
    }

    fun click(activity: Activity, id: Int) {
        check(activity.findViewById<View>(id).performClick())
        idle()
    }

    /** What a new process would start with: the app keeps these in statics */
    fun resetProcess() {
        controllers.clear()
        processStarted = false
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        PhotoDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.let {
            (it.get(null) as PhotoDatabase?)?.close()
            it.set(null, null)
        }
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        AcitivityManager::class.java.getDeclaredField("activityStack").apply { isAccessible = true }
            .let { (it.get(AcitivityManager.instance) as Stack<*>).clear() }
        SkinCompatManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        AdPage::class.java.getDeclaredField("adPage").apply { isAccessible = true }.set(null, null)
        val owner = ProcessLifecycleOwner.get()
        fun field(name: String) = ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }
        field("registry").set(owner, LifecycleRegistry(owner))
        field("startedCounter").setInt(owner, 0)
        field("resumedCounter").setInt(owner, 0)
        field("pauseSent").setBoolean(owner, true)
        field("stopSent").setBoolean(owner, true)
    }
}
