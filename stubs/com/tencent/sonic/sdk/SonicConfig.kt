/*
 * Stand-in for VasSonic (com.tencent.sonic:sdk)'s SonicConfig: the engine's settings.
 */
package com.tencent.sonic.sdk

class SonicConfig private constructor(val maxPreloadSessionCount: Int) {

    class Builder {
        private val maxPreloadSessionCount = 5

        fun build(): SonicConfig = SonicConfig(maxPreloadSessionCount)
    }
}
