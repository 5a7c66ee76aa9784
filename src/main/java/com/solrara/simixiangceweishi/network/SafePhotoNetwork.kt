/*
 * Shared, lazily created entry point that forwards the two pay requests to a PayService built by
 * ServiceCreator.
 */
package com.solrara.simixiangceweishi.network

import com.solrara.simixiangceweishi.data.entity.PayResult
import com.solrara.simixiangceweishi.network.api.PayService

/**
 * 安全相册网络服务。
 */
class SafePhotoNetwork {

    companion object {
        private var network: SafePhotoNetwork? = null
        fun getInstance(): SafePhotoNetwork {
            // The unlocked read skips locking once the instance exists; the second read inside the
            // lock keeps two racing threads from each creating one.
            return network ?: synchronized(SafePhotoNetwork::class.java) {
                network ?: SafePhotoNetwork().also { network = it }
            }
        }
    }

    private val payService = ServiceCreator.create(PayService::class.java)

    suspend fun payToJoinVip(): String = payService.payToJoinVip()

    suspend fun payToJoinVip2(): PayResult = payService.payToJoinVip2()
}
