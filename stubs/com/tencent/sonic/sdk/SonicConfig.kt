/*
 * Stand-in for VasSonic (com.tencent.sonic:sdk)'s SonicConfig: the engine's settings.
 */
package com.tencent.sonic.sdk

class SonicConfig private constructor() {

    class Builder {
        fun build(): SonicConfig = SonicConfig()
    }
}
