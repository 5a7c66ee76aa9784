/*
 * Stand-in for the payment server behind network/api/PayService (a billing service, not
 * rebuilt here). It listens where the app's setting pay_base_url points and answers every
 * payment as unpaid; only a test's own call may set `paid`.
 */
package standin.billing

import android.content.Context
import com.solrara.simixiangceweishi.R
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URI

object PayServer {
    @Volatile
    var paid = false

    private var server: HttpServer? = null

    fun start(context: Context) {
        if (server != null) return
        val uri = URI(context.getString(R.string.pay_base_url))
        server = HttpServer.create(InetSocketAddress(uri.host, uri.port), 0).apply {
            createContext("/pay/") { exchange ->
                val body = if (exchange.requestURI.path.endsWith("joinVip2")) {
                    "{\"paid\":$paid}"
                } else {
                    if (paid) "paid" else "unpaid"
                }
                val bytes = body.toByteArray()
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            start()
        }
    }
}
