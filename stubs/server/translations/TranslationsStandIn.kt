// Stand-in for the over-the-air translations server that the bundled com.ixmevel SDK downloads from
// (setting phrase_ota_url). It serves Android resources XML per locale, from the map or from files
// <dir>/<locale>.xml, and answers like the real server: a redirect to the file with its version, or
// 304 when the client already has that version.
package translations

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress

class TranslationsStandIn(port: Int = 8732, private val dir: File? = null) {
    /** Translations by locale tag (for example "de" or "en_US"), as a resources XML document. */
    val translations = HashMap<String, String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    init {
        server.createContext("/") { exchange ->
            val parts = exchange.requestURI.path.trim('/').split("/")
            val query = exchange.requestURI.rawQuery.orEmpty().split("&").associate {
                it.substringBefore("=") to it.substringAfter("=", "")
            }
            when {
                // /files/<locale>.xml?version=<version>
                parts.size == 2 && parts[0] == "files" -> {
                    val xml = find(parts[1].removeSuffix(".xml"))
                    if (xml == null) send(exchange, 404, "") else send(exchange, 200, xml)
                }
                // /<distribution>/<environment>/<locale>/xml
                parts.size == 4 && parts[3] == "xml" -> {
                    val xml = find(parts[2])
                    val version = xml?.hashCode()?.toUInt()?.toString(16)
                    when {
                        xml == null -> send(exchange, 404, "No translations for ${parts[2]}")
                        query["current_version"] == version -> send(exchange, 304, null)
                        else -> {
                            exchange.responseHeaders.add("Location", "/files/${parts[2]}.xml?version=$version")
                            send(exchange, 302, null)
                        }
                    }
                }
                else -> send(exchange, 404, "")
            }
        }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    private fun find(locale: String): String? =
        translations[locale] ?: dir?.let { File(it, "$locale.xml") }?.takeIf { it.exists() }?.readText()

    private fun send(exchange: HttpExchange, status: Int, body: String?) {
        val bytes = body?.toByteArray() ?: ByteArray(0)
        if (body != null) exchange.responseHeaders.add("Content-Type", "application/xml; charset=utf-8")
        exchange.sendResponseHeaders(status, if (body == null) -1 else bytes.size.toLong())
        exchange.responseBody.use { if (bytes.isNotEmpty()) it.write(bytes) }
    }
}

/** Runs the stand-in on its own, serving the files of the folder given as the first argument. */
fun main(args: Array<String>) {
    TranslationsStandIn(dir = File(args.firstOrNull() ?: ".")).start()
    println("Translations stand-in on http://127.0.0.1:8732/")
}
