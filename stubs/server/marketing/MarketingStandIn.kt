// Stand-in for the marketing and push service that the bundled com.norrovio SDK sends to (setting
// norrovio_endpoint): registers device uuids and accepts events, user data and push callbacks.
package marketing

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class MarketingStandIn(port: Int = 8731) {
    /** One accepted request: its path and its form or query parameters. */
    class Received(val path: String, val params: Map<String, String>)

    val received = CopyOnWriteArrayList<Received>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    init {
        server.createContext("/") { exchange ->
            val query = if (exchange.requestMethod == "POST") {
                exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            } else {
                exchange.requestURI.rawQuery ?: ""
            }
            val path = exchange.requestURI.path
            received.add(Received(path, parse(query)))
            if (path == "/tracking/registerUuid.json") {
                answer(exchange, """{"status":"OK","uuid":"${UUID.randomUUID()}"}""")
            } else {
                answer(exchange, """{"status":"OK"}""")
            }
        }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    private fun parse(query: String): Map<String, String> =
        query.split("&").filter { it.contains("=") }.associate {
            val (name, value) = it.split("=", limit = 2)
            URLDecoder.decode(name, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }

    private fun answer(exchange: HttpExchange, body: String) {
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}

/** Runs the stand-in on its own, for the app started on this machine. */
fun main() {
    MarketingStandIn().start()
    println("Marketing stand-in on http://127.0.0.1:8731")
}
