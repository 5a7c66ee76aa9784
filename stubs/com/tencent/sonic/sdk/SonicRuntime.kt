/*
 * Stand-in for VasSonic (com.tencent.sonic:sdk)'s SonicRuntime: what the engine asks of the app.
 * Called members only: the stand-in's engine asks it nothing.
 */
package com.tencent.sonic.sdk

import android.content.Context

abstract class SonicRuntime(context: Context)
