package com.solrara.simixiangceweishi.data.entity

/**
 * 应用主题：名称、皮肤名、主色。status 为 1 表示当前选中
 */
data class AppTheme(val name: String, val theme: String, val colorCode: String, var status: Int = 0)
