/*
 * Supplies the fixed list of six themes, each with a display name, a key and a hex colour. A new
 * mutable list is built on every call, so changing one list does not affect later calls.
 */
package com.solrara.simixiangceweishi.utils

import com.solrara.simixiangceweishi.data.entity.AppTheme

object AppThemeUtils {

    fun getThemes(): MutableList<AppTheme> {
        return ArrayList<AppTheme>().apply {
            add(AppTheme("宝石蓝", "sapphireblue", "#2D81FB"))
            add(AppTheme("薄荷绿", "mintgreen", "#41D1C7"))
            add(AppTheme("香槟金", "champagnegold", "#F3BF52"))
            add(AppTheme("玫瑰红", "rosered", "#DC698A"))
            add(AppTheme("苹果绿", "applegreen", "#97DC68"))
            add(AppTheme("葡萄紫", "grapepurple", "#7A67DB"))
        }
    }
}
