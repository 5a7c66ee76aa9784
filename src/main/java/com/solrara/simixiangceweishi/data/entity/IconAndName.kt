package com.solrara.simixiangceweishi.data.entity

/**
 * 应用伪装的图标和名称。status 为 1 表示当前选中
 */
data class IconAndName(val name: String, val resId: Int, var status: Int = 0)
