/*
 * Sets up app-wide services when the observed lifecycle is created, and raises a password-keyboard
 * event each time it starts. onCreate must initialize MMKV first, because the background directory
 * and database setup and the theme restore both read the default MMKV store. Skin inflaters are
 * registered before initTheme, so a stored skin can be applied on top of them. onStart reads the
 * "pwd1" and "isTakePicOrVideo" keys from that same store.
 */
package com.solrara.simixiangceweishi.observer

import android.app.Application
import android.content.Context

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.solrara.simixiangceweishi.core.DIRManager
import com.solrara.simixiangceweishi.core.DataRecoveryUtils
import com.solrara.simixiangceweishi.data.db.DbManager
import com.solrara.simixiangceweishi.data.event.PwdKeyBoardEvent
import com.solrara.simixiangceweishi.photoselect.ImageSelector
import com.solrara.simixiangceweishi.ui.photo.frag.PrivatePhotoFrg
import com.solrara.simixiangceweishi.ui.video.frag.PrivateVideoFrg
import com.solrara.simixiangceweishi.utils.GlideEngine
import com.solrara.simixiangceweishi.utils.ioThread
import com.tencent.mmkv.MMKV

import es.dmoral.toasty.Toasty

import org.greenrobot.eventbus.EventBus

import skin.support.SkinCompatManager
import skin.support.app.SkinAppCompatViewInflater
import skin.support.constraint.app.SkinConstraintViewInflater
import skin.support.design.app.SkinMaterialViewInflater

class AppObserver(val context: Context) : LifecycleObserver{
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate(){
        ImageSelector.setImageEngine(GlideEngine())
        //初始化 MMKV
        MMKV.initialize(context)
        // 初始化数据库
        initPhoto()

        // The cast requires the constructor to receive the Application context; any other Context
        // throws ClassCastException here.
        SkinCompatManager.withoutActivity(context as Application)
                .addInflater(SkinAppCompatViewInflater()) // 基础控件换肤初始化
                .addInflater(SkinMaterialViewInflater()) // material design 控件换肤初始化[可选]
                .addInflater(SkinConstraintViewInflater()) // ConstraintLayout 控件换肤初始化[可选]
                .setSkinStatusBarColorEnable(false) // 关闭状态栏换肤
                .setSkinWindowBackgroundEnable(false) // 关闭windowBackground换肤
                .loadSkin()

        initTheme()

        //初始化Toasty
        Toasty.Config.getInstance().apply()
    }

    //初始化主题
    private fun initTheme() {
        // A null or empty stored value leaves the skin loaded above in place. "sapphireblue" maps
        // to the default theme, and any other name is loaded as a built-in skin.
        val curApkTheme: String? = MMKV.defaultMMKV()?.decodeString("app_theme")
        if (curApkTheme != null && curApkTheme.isNotEmpty()) {
            if (curApkTheme == "sapphireblue") {
                SkinCompatManager.getInstance().restoreDefaultTheme()
            } else {
                SkinCompatManager.getInstance().loadSkin(curApkTheme, SkinCompatManager.SKIN_LOADER_STRATEGY_BUILD_IN)
            }
        }
    }

    /**
     * 初始化数据库
     *
     */
    private fun initPhoto() {
        // Runs off the calling thread, so onCreate can return before the directories and database
        // exist.
        ioThread{
            DIRManager.initStoreDIR(context)
            DIRManager.createPrivatePhotoByTypeName(context, PrivatePhotoFrg.DEFAULT_TYPE_NAME)
            DIRManager.createPrivateVideoByDirName(context, PrivateVideoFrg.DEFAULT_TYPE_NAME)
            val mmkv = MMKV.defaultMMKV()!!
            // The flag is written only after initDatabase returns. If that call throws, the flag
            // stays unset and a later creation runs it again.
            if(!mmkv.decodeBool("isInitDatabase")){
                DbManager.initDatabase(context)
                mmkv.encode("isInitDatabase",true)
            }

        }
    }

    /**
     * 备份文件到外部
     *
     */
    private fun backupDb() {
        DataRecoveryUtils.backupDbFileToSdCard(context)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart(){
        //发送通知 唤醒密码键盘
        if(MMKV.defaultMMKV()?.containsKey("pwd1") == true){
            // A true flag suppresses exactly one event and is then reset, so the next start posts
            // the event again.
            if(MMKV.defaultMMKV()?.decodeBool("isTakePicOrVideo") == true){
                MMKV.defaultMMKV()?.encode("isTakePicOrVideo",false)
                return
            }
            EventBus.getDefault().post(PwdKeyBoardEvent())
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop(){

    }


    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume(){}

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause(){}

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(){}






}
