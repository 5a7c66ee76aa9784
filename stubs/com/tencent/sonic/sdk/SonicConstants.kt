/*
 * Stand-in for VasSonic (com.tencent.sonic:sdk), which no registry here serves: the result codes
 * of a SonicSessionConnection.
 */
package com.tencent.sonic.sdk

object SonicConstants {
    const val ERROR_CODE_SUCCESS = 0
    const val ERROR_CODE_UNKNOWN = -1
    const val ERROR_CODE_CONNECT_IOE = -2
}
