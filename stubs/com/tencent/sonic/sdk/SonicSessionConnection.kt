/*
 * Stand-in for VasSonic (com.tencent.sonic:sdk)'s SonicSessionConnection: where a session reads
 * its page from. The default one opens the session's url with java.net.URLConnection.
 */
package com.tencent.sonic.sdk

import android.content.Intent
import java.io.BufferedInputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection

abstract class SonicSessionConnection(protected val session: SonicSession, protected val intent: Intent) {

    private var responseStream: BufferedInputStream? = null

    /** SonicConstants.ERROR_CODE_SUCCESS when the page can be read */
    fun connect(): Int = internalConnect()

    fun getResponseStream(): BufferedInputStream? {
        if (responseStream == null) responseStream = internalGetResponseStream()
        return responseStream
    }

    protected abstract fun internalConnect(): Int

    protected abstract fun internalGetResponseStream(): BufferedInputStream?

    abstract fun disconnect()

    /** HttpURLConnection.HTTP_OK when the page is there */
    abstract fun getResponseCode(): Int

    class SessionConnectionDefaultImpl(session: SonicSession, intent: Intent) : SonicSessionConnection(session, intent) {

        private var connection: URLConnection? = null

        override fun internalConnect(): Int {
            return try {
                val c = URL(session.url).openConnection()
                c.connectTimeout = 5000
                c.readTimeout = 15000
                c.setRequestProperty("User-Agent", SonicEngine.getInstance().runtime.getUserAgent())
                c.connect()
                connection = c
                SonicConstants.ERROR_CODE_SUCCESS
            } catch (e: IOException) {
                SonicConstants.ERROR_CODE_CONNECT_IOE
            }
        }

        override fun internalGetResponseStream(): BufferedInputStream? = try {
            connection?.getInputStream()?.buffered()
        } catch (e: IOException) {
            null
        }

        override fun disconnect() {
            (connection as? HttpURLConnection)?.disconnect()
        }

        override fun getResponseCode(): Int {
            val c = connection ?: return -1
            return try {
                if (c is HttpURLConnection) c.responseCode else HttpURLConnection.HTTP_OK
            } catch (e: IOException) {
                -1
            }
        }
    }
}
