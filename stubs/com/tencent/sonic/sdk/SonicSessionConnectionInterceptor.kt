/*
 * Stand-in for VasSonic (com.tencent.sonic:sdk)'s SonicSessionConnectionInterceptor: lets the app
 * give a session its own connection.
 */
package com.tencent.sonic.sdk

import android.content.Intent

abstract class SonicSessionConnectionInterceptor {

    abstract fun getConnection(session: SonicSession, intent: Intent): SonicSessionConnection
}
