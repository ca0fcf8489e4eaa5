// Stand-in for the Google Maps Directions API that the trip estimate asks (GoogleDirectionService,
// setting directions_base_url): GET maps/api/directions/json?origin&destination&mode gives one
// route of one leg, its distance and duration computed from the two points ("lat,lng" or a place
// name of backend-data.json).
package standins

import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.roundToLong
import kotlin.math.sin
import kotlin.math.sqrt

class DirectionsStandIn(port: Int, private val places: Map<String, Pair<Double, Double>>) {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    init {
        server.createContext("/maps/api/directions/json") { exchange ->
            val query = queryOf(exchange.requestURI.rawQuery)
            val from = point(query["origin"])
            val to = point(query["destination"])
            val answer = if (from == null || to == null) {
                mapOf("status" to "NOT_FOUND", "routes" to emptyList<Any>())
            } else {
                // Roads are longer than the straight line; speeds per mode in metres per second.
                val metres = (distance(from, to) * 1.3).roundToLong()
                // Transit and any unknown mode get the driving speed here.
                val speed = when (query["mode"]) { "walking" -> 1.4; "bicycling" -> 4.2; else -> 8.3 }
                val location = { p: Pair<Double, Double> -> mapOf("lat" to p.first, "lng" to p.second) }
                val step = mapOf(
                    "start_location" to location(from),
                    "end_location" to location(to),
                    "polyline" to mapOf("points" to polyline(listOf(from, to)))
                )
                // Legs carry only numeric value fields and one straight step, whereas Google's
                // legs also give text fields and steps that follow roads.
                val leg = mapOf(
                    "distance" to mapOf("value" to metres),
                    "duration" to mapOf("value" to (metres / speed).roundToLong()),
                    "steps" to listOf(step)
                )
                mapOf("status" to "OK", "routes" to listOf(mapOf("legs" to listOf(leg))))
            }
            val bytes = Gson().toJson(answer).toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    private fun point(text: String?): Pair<Double, Double>? {
        if (text == null) return null
        val parts = text.split(",")
        val lat = parts.getOrNull(0)?.trim()?.toDoubleOrNull()
        val lng = parts.getOrNull(1)?.trim()?.toDoubleOrNull()
        if (parts.size == 2 && lat != null && lng != null) return lat to lng
        // A name resolves only when it contains a city name from backend-data.json, and the first
        // match wins, whereas Google geocodes any address.
        return places.entries.firstOrNull { text.contains(it.key, ignoreCase = true) }?.value
    }

    companion object {
        /** Great-circle distance in metres. */
        fun distance(a: Pair<Double, Double>, b: Pair<Double, Double>): Double {
            val dLat = Math.toRadians(b.first - a.first)
            val dLng = Math.toRadians(b.second - a.second)
            val h = sin(dLat / 2) * sin(dLat / 2) +
                cos(Math.toRadians(a.first)) * cos(Math.toRadians(b.first)) * sin(dLng / 2) * sin(dLng / 2)
            return 6_371_000 * 2 * atan2(sqrt(h), sqrt(1 - h))
        }

        /** Google's encoded polyline format. */
        fun polyline(points: List<Pair<Double, Double>>): String {
            val out = StringBuilder()
            var lastLat = 0L
            var lastLng = 0L
            for ((lat, lng) in points) {
                val eLat = Math.round(lat * 1e5)
                val eLng = Math.round(lng * 1e5)
                for (delta in listOf(eLat - lastLat, eLng - lastLng)) {
                    var value = if (delta < 0) (delta shl 1).inv() else delta shl 1
                    while (value >= 0x20) {
                        out.append(((0x20 or (value and 0x1f).toInt()) + 63).toChar())
                        value = value shr 5
                    }
                    out.append((value + 63).toInt().toChar())
                }
                lastLat = eLat
                lastLng = eLng
            }
            return out.toString()
        }

        fun queryOf(rawQuery: String?): Map<String, String> =
            rawQuery.orEmpty().split("&").filter { it.contains("=") }.associate {
                val (name, value) = it.split("=", limit = 2)
                java.net.URLDecoder.decode(name, "UTF-8") to java.net.URLDecoder.decode(value, "UTF-8")
            }
    }
}
