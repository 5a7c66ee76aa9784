package com.solrara.simixiangceweishi.network.vassonic

import android.content.Context
import com.tencent.sonic.sdk.SonicRuntime

/**
 * VasSonic运行时
 */
class SonicRuntimeImpl(context: Context) : SonicRuntime(context)
