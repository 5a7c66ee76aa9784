/*
 * Stand-in for VasSonic (com.tencent.sonic:sdk)'s SonicSessionConnection: where a session reads
 * its page from; this stand-in's sessions let the WebView load the page instead.
 */
package com.tencent.sonic.sdk

import android.content.Intent

abstract class SonicSessionConnection(session: SonicSession, intent: Intent)
