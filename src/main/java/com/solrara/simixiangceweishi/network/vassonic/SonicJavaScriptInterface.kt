package com.solrara.simixiangceweishi.network.vassonic

import android.content.Intent

/**
 * 页面中的window.sonic
 */
class SonicJavaScriptInterface(sessionClient: SonicSessionClientImpl?, intent: Intent)
