/*
 * Retrofit suspend POST endpoints for joining VIP; one yields a raw String, the other a parsed
 * PayResult.
 */
package com.solrara.simixiangceweishi.network.api

import com.solrara.simixiangceweishi.data.entity.PayResult
import retrofit2.http.POST

/**
 * 支付服务
 */
interface PayService {

    @POST("pay/joinVip")
    suspend fun payToJoinVip(): String

    @POST("pay/joinVip2")
    suspend fun payToJoinVip2(): PayResult
}
