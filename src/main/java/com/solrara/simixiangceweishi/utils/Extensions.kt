/*
 * ioThread queues work on one shared background thread, where it runs in submission order;
 * toDateStr formats epoch milliseconds as yyyy-MM-dd.
 */
package com.solrara.simixiangceweishi.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors

private val IO_EXECUTOR = Executors.newSingleThreadExecutor()

/**
 * 在后台线程中执行
 */
fun ioThread(f: () -> Unit) {
    IO_EXECUTOR.execute(f)
}

/**
 * 时间戳转日期字符串
 */
fun Long.toDateStr(): String {
    return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(this))
}
