/*
 * Turns the app's launcher entries on or off through the package manager and supplies two
 * ten-entry lists that line up by position: the component names to switch and the label and icon
 * shown for each. Entry 0 of both lists is the normal start screen, and entries 1 to 9 pair the
 * activity components icon2 to icon10 with the other labels and icons in order. Both switch
 * methods pass DONT_KILL_APP, so the running process survives the change.
 */
package com.solrara.simixiangceweishi.utils

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import com.solrara.simixiangceweishi.R
import com.solrara.simixiangceweishi.data.entity.IconAndName

object IconNameUtils{
    /**
     * 设置
     */
    fun enableComponent(context: Context, componentName: ComponentName){
        // The new state is stored by the system and persists until it is changed again.
        context.packageManager.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
    }

    /**
     * 禁用
     */
    fun disableComponent(context: Context, componentName: ComponentName){
        context.packageManager.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
    }

    /**
     * Names resolve against the context's own package, so each class string must match a component
     * declared in the manifest; every call builds a new list.
     */
    fun getComponentNames(context: Context): List<ComponentName>{
        val components = mutableListOf(ComponentName(context, "com.solrara.simixiangceweishi.ui.main.SplashAct"),
            ComponentName(context, "com.solrara.simixiangceweishi.activity.icon2"),
            ComponentName(context, "com.solrara.simixiangceweishi.activity.icon3"),
            ComponentName(context, "com.solrara.simixiangceweishi.activity.icon4"),
            ComponentName(context, "com.solrara.simixiangceweishi.activity.icon5"),
            ComponentName(context, "com.solrara.simixiangceweishi.activity.icon6"),
            ComponentName(context, "com.solrara.simixiangceweishi.activity.icon7"),
            ComponentName(context, "com.solrara.simixiangceweishi.activity.icon8"),
            ComponentName(context, "com.solrara.simixiangceweishi.activity.icon9"),
            ComponentName(context, "com.solrara.simixiangceweishi.activity.icon10"))
        return components
    }

    /**
     * Keep this order in step with getComponentNames: index 0 pairs with SplashAct, index 1 with
     * icon2, and index 9 with icon10.
     */
    fun getIconAndNames(): List<IconAndName>{
        var iconAndName = mutableListOf(
            IconAndName("私密相册卫士", R.mipmap.icon_logo),
            IconAndName("计算器", R.mipmap.icon_jsq),
            IconAndName("邮件", R.mipmap.icon_yj),
            IconAndName("指南针", R.mipmap.icon_znz),
            IconAndName("天气", R.mipmap.icon_tq),
            IconAndName("时钟", R.mipmap.icon_sz),
            IconAndName("日历", R.mipmap.icon_rl),
            IconAndName("地图", R.mipmap.icon_dt),
            IconAndName("文件管理器", R.mipmap.icon_wjgl),
            IconAndName("闹钟", R.mipmap.icon_nz)
        )
        return iconAndName
    }
}
