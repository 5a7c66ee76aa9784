package com.solrara.simixiangceweishi.data.entity

/**
 * 支付结果
 */
data class PayResult(val paid: Boolean)
