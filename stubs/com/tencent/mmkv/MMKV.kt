/*
 * Stand-in for Tencent's MMKV (com.tencent.mmkv:mmkv), whose Android native library cannot load
 * on the JVM. Called members only; the store is kept in SharedPreferences, written at once, so
 * what is stored survives a restart of the app.
 */
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

class MMKV private constructor(private val prefs: SharedPreferences) {

    fun containsKey(key: String): Boolean = prefs.contains(key)

    fun decodeBool(key: String): Boolean = prefs.getBoolean(key, false)

    fun decodeInt(key: String): Int = prefs.getInt(key, 0)

    fun decodeString(key: String): String? = prefs.getString(key, null)

    fun encode(key: String, value: Boolean): Boolean = prefs.edit().putBoolean(key, value).commit()

    fun encode(key: String, value: Int): Boolean = prefs.edit().putInt(key, value).commit()

    fun encode(key: String, value: String?): Boolean = prefs.edit().putString(key, value).commit()

    fun remove(key: String): Boolean = prefs.edit().remove(key).commit()

    companion object {
        private var defaultMMKV: MMKV? = null

        fun initialize(context: Context): String {
            defaultMMKV = MMKV(context.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE))
            return context.filesDir.path + "/mmkv"
        }

        fun defaultMMKV(): MMKV? = defaultMMKV
    }
}
