// Stand-in for the car-sharing REST backend behind API Gateway (settings backend_server_url and
// backend_base_url_s3): every endpoint the app's Retrofit services declare, answered from state that
// the requests build (clients, registration data, payment profiles, reservations, rentals, purchases,
// documents) and from backend-data.json (cities, zones, vehicles, tariffs, offers). The client of a
// signed request is the Cognito user whose identity got the access key named in its SigV4
// Authorization header. Purchases stay unpaid until test code calls payAll.
package standins

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Duration
import java.time.Instant
import java.time.OffsetDateTime
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.ceil

class BackendStandIn(port: Int, dataFile: File, private val cognito: CognitoStandIn) {

    class Fail(val http: Int, val code: String?, message: String) : Exception(message)

    class Request(val method: String, val path: String, val query: Map<String, List<String>>, val body: String, val client: Client?) {
        fun q(name: String): String? = query[name]?.firstOrNull()
        fun json(): JsonObject = JsonParser.parseString(body).asJsonObject
        val me: Client get() = client ?: throw Fail(401, null, "Unauthorized")
    }

    class Sharing(val id: String, val clientId: String, val vehicleId: String, val vehicleType: String, val profileId: String,
                  val profileType: String, val paymentProfileId: String?, val reservation: Boolean, var start: Instant) {
        var status = "ACTIVE"
        var end: Instant? = null
        var cost = 0L
        var reservationId: String? = null
        var surveyCompleted = false
        var commandId = UUID.randomUUID().toString()
        val bikeFaults = mutableListOf<String>()
        var postRentalSurvey: String? = null
        var cancelReasons = emptyList<String>()
    }

    class Purchase(val id: String, val kind: String, val refId: String, val amount: Long, val method: String, val profileId: String?) {
        var paid = false
    }

    class Client(val id: String, val phone: String) {
        var email: String? = null
        var emailVerified = false
        var emailCode: String? = null
        var deletionCode: String? = null
        var deleted = false
        var firstName: String? = null
        var lastName: String? = null
        var address: JsonElement? = null
        var consents = JsonArray()
        var licenceCountry: String? = null
        val photos = mutableSetOf<String>()
        val devices = mutableSetOf<String>()
        val pushTokens = mutableSetOf<String>()
        val cards = mutableListOf<JsonObject>()
        var privateDefault: String? = null
        val businessProfiles = mutableListOf<JsonObject>()
        val sharings = mutableListOf<Sharing>()
        val purchases = mutableListOf<Purchase>()
        val documents = mutableListOf<JsonObject>()
        val bonuses = mutableListOf<JsonObject>()
        var prepaidBalance = 0L
        var bonusBalance = 0L
        var subscriptionTo: Instant? = null
        var resignation = false
        val bundles = mutableListOf<JsonObject>()
        val usedVouchers = mutableSetOf<String>()
        /** The active discount, given by a discount voucher. */
        var discount: JsonObject? = null
        var migrated = false
        /** Set by test code: an account of the former system, to be migrated before use. */
        var legacy = false
        /** Set by test code: the operator blocked the account. */
        var blocked = false
        /** Set by test code: the next status polls of the ongoing rental report it STARTING, as the service does while the car opens. */
        var startingPolls = 0
    }

    val data: JsonObject = JsonParser.parseString(dataFile.readText()).asJsonObject
    val clients = ConcurrentHashMap<String, Client>()
    private val carStatus = ConcurrentHashMap<String, String>()
    private val commands = ConcurrentHashMap<String, Pair<String, String>>()
    private val gson: Gson = GsonBuilder().serializeNulls().create()
    private val routes = mutableListOf<Triple<String, Regex, Request.(List<String>) -> Any?>>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    /** The one picture served for every picture URL the stand-in hands out (static/NAME.png). */
    private val picture = File(dataFile.parentFile, "placeholder.png").readBytes()

    init {
        server.createContext("/") { exchange -> handle(exchange) }
        server.createContext("/static/") { exchange -> servePicture(exchange) }
        routeOpen()
        routeClient()
        routeVehicles()
        routeRentals()
        routeAccount()
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    /** Test code only: every purchase of the user is paid, and takes effect. */
    fun payAll(username: String) {
        val client = clients[username] ?: return
        synchronized(client) { client.purchases.filter { !it.paid }.forEach { settle(client, it) } }
    }

    /** The last e-mail code of the user (verification or deletion), as a mail would carry it. */
    fun emailCodeFor(username: String): String? = clients[username]?.run { emailCode ?: deletionCode }

    // ---- plumbing ----

    private fun on(method: String, pattern: String, handler: Request.(List<String>) -> Any?) {
        routes.add(Triple(method, Regex(pattern.replace(Regex("\\{[^}]+}"), "([^/]+)")), handler))
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath.trim('/')
        val query = exchange.requestURI.rawQuery.orEmpty().split("&").filter { it.contains("=") }
            .map { it.split("=", limit = 2) }
            .groupBy({ URLDecoder.decode(it[0], "UTF-8") }, { URLDecoder.decode(it[1], "UTF-8") })
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val (status, answer) = try {
            val method = exchange.requestMethod
            val route = routes.firstOrNull { it.first == method && it.second.matches(path) }
                ?: throw Fail(404, null, "No endpoint $method $path")
            val request = Request(method, path, query, body, clientOf(exchange))
            val groups = route.second.matchEntire(path)!!.groupValues.drop(1).map { URLDecoder.decode(it, "UTF-8") }
            val result = synchronized(request.client ?: this) { route.third(request, groups) }
            200 to (if (result == null || result == Unit) "" else gson.toJson(result))
        } catch (e: Fail) {
            e.http to gson.toJson(mapOf("uniqueErrorId" to UUID.randomUUID().toString(), "errorCode" to e.code, "details" to e.message))
        }
        val bytes = answer.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) } else exchange.close()
    }

    private fun servePicture(exchange: HttpExchange) {
        val png = exchange.requestURI.path.endsWith(".png")
        if (png) exchange.responseHeaders.add("Content-Type", "image/png")
        exchange.sendResponseHeaders(if (png) 200 else 404, if (png) picture.size.toLong() else -1)
        if (png) exchange.responseBody.use { it.write(picture) } else exchange.close()
    }

    private fun clientOf(exchange: HttpExchange): Client? {
        val authorization = exchange.requestHeaders.getFirst("Authorization") ?: return null
        // Takes only the access key from the Credential scope of the SigV4 header and never checks
        // the signature, whereas AWS accepts a SigV4 request only after the signature matches one
        // computed with the key's secret.
        val accessKey = Regex("Credential=([^/]+)/").find(authorization)?.groupValues?.get(1) ?: return null
        val username = cognito.userForAccessKey(accessKey) ?: return null
        return clients.getOrPut(username) { Client(cognito.users[username]!!.sub, username) }.takeIf { !it.deleted }
    }

    private fun list(name: String): List<JsonObject> = data.getAsJsonArray(name).map { it.asJsonObject }

    private fun now() = Instant.now()

    private fun page(items: List<Any>, size: Int, page: Int): Map<String, Any> {
        val pages = if (size <= 0) 1 else ceil(items.size / size.toDouble()).toInt()
        val content = items.drop(page * size).take(size)
        return mapOf("totalElements" to items.size, "totalPages" to pages, "size" to size, "content" to content,
            "number" to page, "first" to (page == 0), "last" to (page >= pages - 1))
    }

    private fun Request.paged(items: List<Any>) = page(items, q("size")?.toInt() ?: 20, q("page")?.toInt() ?: 0)

    private fun longPolling(message: Map<String, String>) = mapOf("message" to gson.toJson(message))

    // ---- registration rules ----

    private fun step(c: Client): String {
        val required = list("agreements").filter { it["required"].asBoolean }.map { it["id"].asString }
        val accepted = c.consents.map { it.asJsonObject }.filter { it["accepted"].asBoolean }.map { it["agreementId"].asString }
        return when {
            c.legacy && !c.migrated -> "MIGRATION_REQUIRED"
            c.email == null -> "EMAIL"
            !c.emailVerified -> "EMAIL_CONFIRMATION"
            c.firstName == null -> "BASIC_DATA"
            !accepted.containsAll(required) -> "AGREEMENTS"
            remainingPhotos(c).isNotEmpty() -> "DOCUMENTS"
            c.cards.isEmpty() && c.prepaidBalance == 0L -> "PAYMENT"
            else -> "REGISTRATION_COMPLETED"
        }
    }

    private fun remainingPhotos(c: Client) = data.getAsJsonArray("requiredPhotos").map { it.asString } - c.photos

    private fun status(c: Client) = when {
        c.blocked -> "BLOCKED"
        step(c) != "REGISTRATION_COMPLETED" -> "REGISTRATION_STARTED"
        c.documents.any { !it["paid"].asBoolean } -> "IN_DEBT"
        else -> "ACTIVE"
    }

    private fun cardsOf(c: Client, profileId: String?) = c.cards.filter { it["profileId"].asString == profileId }.map { it.deepCopy().apply { remove("profileId") } }

    private fun privateProfile(c: Client) = mapOf(
        "clientId" to c.id, "id" to c.id, "address" to (c.address ?: JsonObject()),
        "defaultPaymentProfile" to c.privateDefault?.let { mapOf("id" to it, "status" to "SUCCESS") },
        "paymentProfiles" to cardsOf(c, c.id), "email" to c.email, "firstName" to c.firstName, "lastName" to c.lastName
    )

    private fun businessProfile(c: Client, id: String) = c.businessProfiles.firstOrNull { it["id"].asString == id }
        ?: throw Fail(404, null, "No business profile $id")

    private fun businessView(c: Client, bp: JsonObject) = bp.deepCopy().apply { add("paymentProfiles", gson.toJsonTree(cardsOf(c, bp["id"].asString))) }

    private fun businessRequest(r: Request, bp: JsonObject) = bp.apply {
        val body = r.json()
        add("address", body["address"]); add("name", body["name"]); add("taxNumber", body["taxNumber"])
    }

    private fun validTin(tin: String, country: String): Boolean {
        val digits = tin.filter { it.isDigit() }
        if (country != "PL") return digits.length in 8..12
        if (digits.length != 10) return false
        val sum = listOf(6, 5, 7, 2, 3, 4, 5, 6, 7).mapIndexed { i, w -> w * (digits[i] - '0') }.sum()
        return sum % 11 == digits[9] - '0'
    }

    private fun routeOpen() {
        on("GET", "business/mobile/config.json") { data["config"] }
        on("GET", "client-api/mobile/client/phone-number-exists") {
            if (!versionAtLeast(q("version").orEmpty(), data["config"].asJsonObject["androidMinimalVersion"].asString)) {
                throw Fail(400, "UNSUPPORTED_VERSION", "Version ${q("version")} is no longer supported")
            }
            cognito.users.containsKey(q("phoneNumber"))
        }
    }

    private fun versionAtLeast(version: String, minimal: String): Boolean {
        val a = version.split(".").map { it.toIntOrNull() ?: 0 }
        val b = minimal.split(".").map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrElse(i) { 0 }
            val y = b.getOrElse(i) { 0 }
            if (x != y) return x > y
        }
        return true
    }

    private fun routeClient() {
        val base = "client-api/mobile"
        on("GET", "$base/client/step") { mapOf("registrationStep" to step(me)) }
        on("GET", "$base/client") {
            // Answered after a network's delay: the app subscribes to the status it polls only after the request went out.
            Thread.sleep(200)
            mapOf("status" to status(me), "email" to me.email, "deviceVerification" to (q("deviceId") !in me.devices))
        }
        on("GET", "$base/client/address") { me.address ?: JsonObject() }
        on("PUT", "$base/client/address") { me.address = JsonParser.parseString(body) }
        on("PATCH", "$base/client/basic-data") {
            val b = json()
            me.firstName = b["firstName"]?.takeIf { !it.isJsonNull }?.asString
            me.lastName = b["lastName"]?.takeIf { !it.isJsonNull }?.asString
            b["address"]?.takeIf { !it.isJsonNull }?.let { me.address = it }
        }
        on("GET", "$base/agreements") { mapOf("agreements" to list("agreements")) }
        on("GET", "$base/agreements/consents/client") {
            mapOf("consents" to me.consents, "isMigrationShouldBeMarked" to !me.migrated)
        }
        on("PUT", "$base/agreements/consents/client") {
            val given = json().getAsJsonArray("consents").map { it.asJsonObject }
            val merged = me.consents.map { it.asJsonObject }.filter { old -> given.none { it["agreementId"] == old["agreementId"] } } + given
            me.consents = gson.toJsonTree(merged).asJsonArray
        }
        on("GET", "$base/agreements/consents/mobile-tracking") {
            val agreement = list("agreements").first { it["type"].asString == "MOBILE_TRACKING" }
            val consent = me.consents.map { it.asJsonObject }.firstOrNull { it["agreementId"] == agreement["id"] }
            mapOf("agreementId" to agreement["id"].asString, "agreementDescription" to agreement["description"].asString,
                "status" to when { consent == null -> "NOT_PRESENT"; consent["accepted"].asBoolean -> "ALLOWED"; else -> "NOT_ALLOWED" })
        }
        on("GET", "$base/driver-licenses/country") { mapOf("countryCode" to (me.licenceCountry ?: throw Fail(404, null, "No driving licence country yet"))) }
        on("PUT", "$base/driver-licenses") { me.licenceCountry = json()["countryCode"]?.takeIf { !it.isJsonNull }?.asString }
        on("PATCH", "$base/client/email") {
            val email = q("email") ?: throw Fail(400, null, "email is missing")
            if (clients.values.any { it !== me && it.email.equals(email, ignoreCase = true) }) {
                "ALREADY_EXISTS"
            } else {
                me.email = email
                me.emailVerified = false
                mailCode(me)
                "UPDATED"
            }
        }
        on("POST", "$base/clients/email-verification/verify") {
            if (me.emailCode == null || json()["emailVerificationCode"]?.asString != me.emailCode) throw Fail(400, "CLIENT_0003", "Invalid e-mail code")
            me.emailVerified = true
            me.emailCode = null
        }
        on("POST", "$base/clients/email-verification/request") { mailCode(me); null }
        on("POST", "$base/registration-token") { me.pushTokens.add(json()["token"].asString); null }
        on("DELETE", "$base/registration-token") { me.pushTokens.remove(json()["token"].asString); null }
        on("POST", "$base/client/device-info") { me.devices.add(json()["deviceId"].asString); null }
        on("GET", "$base/clients/profiles") {
            val types = q("profileTypes")?.split(",")
            mapOf(
                "privateProfiles" to if (types == null || "PRIVATE" in types) listOf(privateProfile(me)) else emptyList(),
                "businessProfiles" to if (types == null || "BUSINESS" in types) me.businessProfiles.map { businessView(me, it) } else emptyList(),
                "corporateProfiles" to emptyList<Any>()
            )
        }
        on("GET", "$base/clients/private-profiles") { privateProfile(me) }
        on("GET", "$base/clients/payment-profiles") { me.cards.map { it.deepCopy().apply { remove("profileId") } } }
        on("DELETE", "$base/clients/payment-profiles/{id}") { (id) ->
            val card = me.cards.firstOrNull { it["paymentProfileId"].asString == id } ?: throw Fail(404, "CLIENT_0001", "No card $id")
            if (me.sharings.any { it.paymentProfileId == id && it.end == null }) throw Fail(400, "CLIENT_0002", "The card pays an ongoing rental")
            me.cards.remove(card)
            if (me.privateDefault == id) me.privateDefault = null
            me.businessProfiles.filter { it["defaultPaymentProfile"]?.takeIf { d -> !d.isJsonNull }?.asJsonObject?.get("id")?.asString == id }
                .forEach { it.add("defaultPaymentProfile", null) }
        }
        on("PATCH", "$base/clients/private-profiles/{id}/payment-profiles/{paymentProfileId}/default") { (_, cardId) ->
            card(me, cardId)
            me.privateDefault = cardId
        }
        on("PATCH", "$base/clients/business-profiles/{id}/payment-profiles/{paymentProfileId}/default") { (id, cardId) ->
            card(me, cardId)
            businessProfile(me, id).add("defaultPaymentProfile", gson.toJsonTree(mapOf("id" to cardId, "status" to "SUCCESS")))
        }
        on("POST", "$base/clients/profiles/cards/add/sync") {
            val b = json()
            val token = b["token"].asString
            val profileType = b["profileType"].asString
            val profileId = if (profileType == "BUSINESS") me.businessProfiles.firstOrNull()?.get("id")?.asString else me.id
            val id = UUID.randomUUID().toString()
            val digits = token.filter { it.isDigit() }.padStart(4, '0')
            me.cards.add(gson.toJsonTree(mapOf(
                "paymentProfileId" to id, "company" to null, "last4" to digits.takeLast(4), "year" to OffsetDateTime.now().year + 3,
                "month" to 12, "firstName" to (me.firstName ?: ""), "lastName" to (me.lastName ?: ""), "bank" to null, "profileId" to profileId
            )).asJsonObject)
            if (profileType != "BUSINESS" && me.privateDefault == null) me.privateDefault = id
            longPolling(mapOf("clientId" to me.id, "redirectUrl" to "http://127.0.0.1:18080/cards/$id/3ds"))
        }
        on("GET", "$base/clients/business-profiles") { me.businessProfiles.map { businessView(me, it) } }
        on("POST", "$base/clients/business-profiles") {
            val bp = businessRequest(this, JsonObject().apply { addProperty("id", UUID.randomUUID().toString()) })
            if (!validTin(bp["taxNumber"].asString, "PL")) throw Fail(400, "CLIENT_0012", "Tax number is not valid")
            me.businessProfiles.add(bp)
            businessView(me, bp)
        }
        on("PUT", "$base/clients/business-profiles/{id}") { (id) -> businessView(me, businessRequest(this, businessProfile(me, id))) }
        on("DELETE", "$base/clients/business-profiles/{id}") { (id) -> me.businessProfiles.remove(businessProfile(me, id)); null }
        on("GET", "$base/clients/business-profiles/company-details/{nip}") { (nip) ->
            list("companies").firstOrNull { it["taxNumber"].asString == nip }
                ?.let { mapOf("name" to it["name"], "address" to it["address"]) }
                ?: throw Fail(404, "CLIENT_0011", "Company not found")
        }
        on("GET", "$base/clients/business-profiles/verify-tin-for-country/tin/{tin}/country/{country}") { (tin, country) ->
            if (!validTin(tin, country)) throw Fail(400, "CLIENT_0012", "Tax number is not valid")
            null
        }
        on("POST", "$base/client/deletion/send-confirmation") {
            me.deletionCode = (100000..999999).random().toString()
            println("Backend stand-in: deletion code ${me.deletionCode} for ${me.email}")
            null
        }
        on("POST", "$base/client/deletion/verify-code") {
            if (me.deletionCode == null || q("code") != me.deletionCode) throw Fail(400, "CLIENT_0004", "Invalid code")
            null
        }
        on("DELETE", "$base/client/deletion/confirmation") {
            if (me.deletionCode == null || q("code") != me.deletionCode) throw Fail(400, "CLIENT_0004", "Invalid code")
            if (me.sharings.any { it.end == null }) throw Fail(400, "CLIENT_0005", "A rental or reservation is ongoing")
            if (me.documents.any { !it["paid"].asBoolean }) throw Fail(400, "CLIENT_0006", "Unpaid documents")
            me.deleted = true
            cognito.users.remove(me.phone)
            null
        }
        on("GET", "asset-api/mobile/photo/document/remaining-required") { remainingPhotos(me) }
        on("PUT", "asset-api/mobile/photo/document") {
            val b = json()
            if (b["base64ImageData"].asString.isEmpty()) throw Fail(400, null, "Empty photo")
            me.photos.add(b["category"].asString)
            null
        }
        on("POST", "migration-api/mobile/migration") { me.migrated = true; null }
    }

    private fun mailCode(c: Client) {
        c.emailCode = (100000..999999).random().toString()
        println("Backend stand-in: e-mail code ${c.emailCode} for ${c.email}")
    }

    private fun card(c: Client, id: String) = c.cards.firstOrNull { it["paymentProfileId"].asString == id } ?: throw Fail(404, null, "No card $id")

    // ---- vehicles and zones ----

    private fun cars() = list("cars").map { car ->
        mapOf("id" to car["id"], "additionalEquipment" to car["additionalEquipment"], "metaModelId" to car["metaModelId"],
            "refuelingBonus" to car["refuelingBonus"], "washingBonus" to car["washingBonus"], "registrationNumber" to car["registrationNumber"],
            "status" to (carStatus[car["id"].asString] ?: car["status"].asString), "zoneIds" to car["zoneIds"], "cityId" to car["cityId"].asString)
    }

    private fun bikes() = list("bikes").map { bike -> bike.deepCopy().apply { carStatus[bike["id"].asString]?.let { addProperty("status", it) } } }

    private fun vehicle(id: String): Map<String, Any?> {
        list("cars").firstOrNull { it["id"].asString == id }?.let {
            return mapOf("id" to id, "type" to "CAR", "metaModelId" to it["metaModelId"].asString, "registrationNumber" to it["registrationNumber"].asString,
                "lat" to it["latitude"].asDouble, "lng" to it["longitude"].asDouble, "status" to (carStatus[id] ?: it["status"].asString))
        }
        list("bikes").firstOrNull { it["id"].asString == id }?.let {
            val point = it["gpsCoordinates"].asJsonObject
            return mapOf("id" to id, "type" to "BIKE", "metaModelId" to it["bikeMetaModelId"].asString, "registrationNumber" to it["registrationNumber"].asString,
                "lat" to point["latitude"].asDouble, "lng" to point["longitude"].asDouble, "status" to (carStatus[id] ?: it["status"].asString))
        }
        throw Fail(404, "RENTAL_0003", "No vehicle $id")
    }

    private fun zones() = list("zones")

    private fun zoneView(zone: JsonObject) = mapOf("id" to zone["id"], "type" to zone["type"], "points" to zone["points"])

    /** Ray casting over the zone polygon. */
    private fun inside(zone: JsonObject, lat: Double, lng: Double): Boolean {
        val points = zone.getAsJsonArray("points").map { it.asJsonObject["latitude"].asDouble to it.asJsonObject["longitude"].asDouble }
        var inside = false
        var j = points.size - 1
        for (i in points.indices) {
            val (yi, xi) = points[i]
            val (yj, xj) = points[j]
            if ((yi > lat) != (yj > lat) && lng < (xj - xi) * (lat - yi) / (yj - yi) + xi) inside = !inside
            j = i
        }
        return inside
    }

    private fun specialParkingAt(lat: Double, lng: Double) =
        zones().firstOrNull { it.has("parking") && inside(it, lat, lng) }

    private fun routeVehicles() {
        on("GET", "zone-api/mobile/cities") { list("cities") }
        on("GET", "zone-api/mobile/cities/{cityId}/zones") { (cityId) -> zones().filter { it["cityId"].asString == cityId }.map { zoneView(it) } }
        on("POST", "zone-api/mobile/zones/ids") {
            val ids = json().getAsJsonArray("zoneIds").map { it.asString }
            zones().filter { it["id"].asString in ids }.map { zoneView(it) }
        }
        on("GET", "zone-api/mobile/zones/special-parking-zone/{id}") { (id) ->
            val zone = zones().firstOrNull { it["id"].asString == id && it.has("parking") } ?: throw Fail(404, null, "No parking $id")
            val p = zone["parking"].asJsonObject
            val first = zone.getAsJsonArray("points")[0].asJsonObject
            mapOf("address" to p["address"], "endingRentalCost" to p["endingRentalCost"], "howToEnterTip" to null, "howToLeaveTip" to null,
                "linkToPin" to "geo:${first["latitude"]},${first["longitude"]}", "mapImage" to "http://127.0.0.1:18080/static/$id-map.png",
                "name" to p["name"], "numberOfPlaces" to p["numberOfPlaces"], "photos" to (p["photos"] ?: JsonArray()), "racLink" to null,
                "startingRentalCost" to p["startingRentalCost"], "validFrom" to "2020-01-01T00:00:00.000Z", "validTo" to "2099-12-31T23:59:59.000Z",
                "zoneId" to id, "zoneKind" to zone["type"].asJsonObject["zoneKind"])
        }
        on("GET", "zone-api/mobile/zones/is-inside-special-parking-zone/{carId}/costs") { (carId) ->
            val v = vehicle(carId)
            val parking = specialParkingAt(v["lat"] as Double, v["lng"] as Double)?.get("parking")?.asJsonObject
            mapOf("endingCost" to (parking?.get("endingRentalCost")?.asLong ?: 0L), "isInsideSpecialParkingZone" to (parking != null),
                "startingCost" to (parking?.get("startingRentalCost")?.asLong ?: 0L))
        }
        on("GET", "car-api/mobile") { cars() }
        on("GET", "car-api/mobile/cars/cities/{cityId}") { (cityId) -> cars().filter { it["cityId"] == cityId } }
        on("GET", "car-api/mobile/cars") { val ids = query["ids"].orEmpty(); cars().filter { (it["id"] as JsonElement).asString in ids } }
        on("GET", "car-api/mobile/carmetamodels") { list("carMetamodels") }
        on("POST", "car-api/mobile/car-box-frames/last-ones") {
            val ids = JsonParser.parseString(body).asJsonArray.map { it.asString }
            list("cars").filter { it["id"].asString in ids }.map {
                mapOf("carId" to it["id"], "dradaFen" to false, "fuelLevel" to it["fuelLevel"], "latitude" to it["latitude"].asString,
                    "longitude" to it["longitude"].asString, "eventTimestamp" to now().toString(),
                    "isIgnitionLocked" to (carStatus[it["id"].asString] != "RENTED"), "driverDoors" to false, "trunk" to false)
            }
        }
        on("GET", "car-api/mobile/cars/{carId}/commands/{commandId}") { (carId, commandId) ->
            val command = commands[commandId]?.takeIf { it.first == carId } ?: throw Fail(404, null, "No command $commandId")
            mapOf("commandId" to commandId, "carBoxCommand" to command.second, "status" to "DONE", "failureConditionTypes" to emptyList<String>())
        }
        on("GET", "bike-api/mobile/metamodels") { paged(list("bikeMetamodels")) }
        on("GET", "bike-api/mobile/bikes") {
            bikes().firstOrNull { it["registrationNumber"].asString.equals(q("registrationNumber"), ignoreCase = true) }
                ?: throw Fail(404, "BIKE_0000", "Bike not found")
        }
        on("GET", "bike-api/mobile/bikes/cities/{cityId}") { (cityId) -> bikes().filter { it["cityId"].asString == cityId } }
        on("GET", "bike-api/mobile/bikes/{bikeId}") { (id) -> bikes().firstOrNull { it["id"].asString == id } ?: throw Fail(404, "BIKE_0000", "Bike not found") }
        on("GET", "bike-api/mobile/bikes/{bikeId}/commands/{commandId}") { (bikeId, commandId) ->
            val command = commands[commandId]?.takeIf { it.first == bikeId } ?: throw Fail(404, null, "No command $commandId")
            mapOf("bikeId" to bikeId, "bikeBoxCommand" to command.second, "commandId" to commandId, "status" to "DONE", "failureConditionTypes" to emptyList<String>())
        }
        on("GET", "tariff-api/mobile/tariffs/sharings") {
            list("tariffs").filter { it["profileType"].asString == (q("profileType") ?: "PRIVATE") }
                .map { mapOf("metamodelIds" to it["metamodelIds"], "position" to it["position"]) }
        }
    }

    // ---- reservations and rentals ----

    private fun price(metaModelId: String, name: String, profileType: String) = list("tariffs")
        .firstOrNull { it["profileType"].asString == profileType && it["position"].asJsonObject["name"].asString == name &&
            it.getAsJsonArray("metamodelIds").any { id -> id.asString == metaModelId } }
        ?.get("position")?.asJsonObject?.get("cost")?.asDouble ?: 0.0

    /** Reservations run out after the free minutes; an expired one frees its vehicle. */
    private fun expire(c: Client) {
        val free = data["reservationFreeMinutes"].asLong
        c.sharings.filter { it.reservation && it.end == null && it.start.plusSeconds(free * 60).isBefore(now()) }.forEach {
            it.status = "EXPIRED"
            it.end = it.start.plusSeconds(free * 60)
            carStatus.remove(it.vehicleId)
        }
    }

    private fun ongoing(c: Client, reservation: Boolean): Sharing? {
        expire(c)
        return c.sharings.firstOrNull { it.reservation == reservation && it.end == null }
    }

    private fun checkCanUse(c: Client, profileType: String, paymentProfileId: String?) {
        if (c.devices.isEmpty()) throw Fail(403, "CLIENT_0017", "Device is not verified")
        when (status(c)) {
            "ACTIVE" -> Unit
            "IN_DEBT" -> if (profileType != "PRIVATE") throw Fail(400, "RENTAL_0006", "Debt")
            else -> throw Fail(400, "RENTAL_0004", "Account is not active")
        }
        val hasCard = paymentProfileId != null && c.cards.any { it["paymentProfileId"].asString == paymentProfileId }
        if (!hasCard && c.prepaidBalance + c.bonusBalance <= 0) throw Fail(400, "RENTAL_0005", "No payment profile or balance")
    }

    private fun reservationView(c: Client, s: Sharing): Map<String, Any?> {
        val v = vehicle(s.vehicleId)
        val free = data["reservationFreeMinutes"].asLong
        return mapOf("vehicleId" to s.vehicleId, "vehicleType" to s.vehicleType, "clientId" to c.id, "cost" to "%.2f".format(s.cost / 100.0),
            "endDate" to (s.end ?: s.start.plusSeconds(free * 60)).toString(), "endPoint" to null, "endZoneId" to null, "freeMinutes" to free,
            "id" to s.id, "profileId" to s.profileId, "startDate" to s.start.toString(),
            "startPoint" to mapOf("latitude" to v["lat"], "longitude" to v["lng"]), "startZoneId" to zoneAt(v)?.get("id"),
            "status" to s.status, "profileType" to s.profileType, "subscriptionEnabled" to (c.subscriptionTo?.isAfter(now()) == true))
    }

    private fun rentalView(c: Client, s: Sharing): Map<String, Any?> {
        val v = vehicle(s.vehicleId)
        val point = mapOf("latitude" to v["lat"], "longitude" to v["lng"])
        return mapOf("vehicleId" to s.vehicleId, "vehicleType" to s.vehicleType, "clientId" to c.id, "distance" to 0L,
            "endDate" to s.end?.toString(), "endPoint" to s.end?.let { point }, "id" to s.id, "profileId" to s.profileId,
            "profileType" to s.profileType, "reservationId" to s.reservationId, "createdAt" to s.start.toString(),
            "startDate" to s.start.toString(), "startPoint" to point,
            "status" to when {
                c.startingPolls > 0 -> "STARTING".also { c.startingPolls-- }
                s.status == "ACTIVE" && !s.surveyCompleted -> "PRERENTAL_SURVEY_ONGOING"
                else -> s.status
            },
            "tariffTypeId" to "MINUTE", "totalCost" to runningCost(s), "rentalStartedCarCommandId" to s.commandId,
            "isSurveyCompleted" to s.surveyCompleted, "cost" to "%.2f".format(runningCost(s) / 100.0), "stopOverDuration" to null)
    }

    private fun zoneAt(v: Map<String, Any?>) = zones().firstOrNull { it["type"].asJsonObject["zoneCategory"].asString == "ALLOWED" && inside(it, v["lat"] as Double, v["lng"] as Double) }

    /** Minutes started so far times the minute price, in grosz. */
    private fun runningCost(s: Sharing): Long {
        val minutes = ceil(Duration.between(s.start, s.end ?: now()).seconds / 60.0).toLong().coerceAtLeast(1)
        return Math.round(minutes * price(vehicle(s.vehicleId)["metaModelId"] as String, "MINUTE", s.profileType) * 100)
    }

    private fun routeRentals() {
        val base = "rental-api/mobile"
        on("POST", "$base/reservations") {
            val b = json()
            val profileType = b["profileType"].asString
            val paymentProfileId = b["paymentProfileId"]?.takeIf { !it.isJsonNull }?.asString
            checkCanUse(me, profileType, paymentProfileId)
            if (ongoing(me, true) != null || ongoing(me, false) != null) throw Fail(400, "RENTAL_0008", "A reservation or rental is ongoing")
            val v = vehicle(b["vehicleId"].asString)
            if (v["status"] != "AVAILABLE") throw Fail(400, if (v["status"] == "RESERVED" || v["status"] == "RENTED") "RENTAL_0001" else "RENTAL_0003", "Vehicle is not available")
            val s = Sharing(UUID.randomUUID().toString(), me.id, v["id"] as String, b["vehicleType"].asString, b["profileId"].asString,
                profileType, paymentProfileId, true, now())
            me.sharings.add(s)
            carStatus[s.vehicleId] = "RESERVED"
            mapOf("id" to s.id, "vehicleId" to s.vehicleId, "status" to s.status, "clientId" to me.id)
        }
        on("GET", "$base/reservations/ongoing") { ongoing(me, true)?.let { reservationView(me, it) } ?: throw Fail(404, null, "No ongoing reservation") }
        on("GET", "$base/reservations/{id}") { (id) -> reservationView(me, sharing(me, id)) }
        on("PUT", "$base/reservations/{id}/cancel") { (id) ->
            val s = sharing(me, id)
            if (!s.reservation || s.end != null) throw Fail(400, "RENTAL_UNKNOWN_ERROR", "Reservation is not ongoing")
            s.cancelReasons = json().getAsJsonArray("postReservationSurveyFaults").map { it.asJsonObject["faultType"].asString }
            s.status = "ENDED_BY_CLIENT"
            s.end = now()
            carStatus.remove(s.vehicleId)
            null
        }
        on("POST", "$base/rentals") {
            val b = json()
            val profileType = b["profileType"]?.takeIf { !it.isJsonNull }?.asString ?: "PRIVATE"
            val paymentProfileId = b["paymentProfileId"]?.takeIf { !it.isJsonNull }?.asString
            checkCanUse(me, profileType, paymentProfileId)
            if (ongoing(me, false) != null) throw Fail(400, "RENTAL_0007", "A rental is ongoing")
            val vehicleId = b["vehicleId"].asString
            val reservation = ongoing(me, true)
            if (reservation != null && reservation.vehicleId != vehicleId) throw Fail(400, "RENTAL_0008", "Another vehicle is reserved")
            val v = vehicle(vehicleId)
            if (reservation == null && v["status"] != "AVAILABLE") throw Fail(400, if (v["status"] == "RESERVED" || v["status"] == "RENTED") "RENTAL_0001" else "RENTAL_0003", "Vehicle is not available")
            reservation?.let { it.status = "ENDED_BY_CLIENT"; it.end = now() }
            val s = Sharing(UUID.randomUUID().toString(), me.id, vehicleId, b["vehicleType"].asString,
                b["profileId"]?.takeIf { !it.isJsonNull }?.asString ?: me.id, profileType, paymentProfileId, false, now())
            s.reservationId = reservation?.id
            me.sharings.add(s)
            carStatus[vehicleId] = "RENTED"
            commands[s.commandId] = vehicleId to "OPEN_DOOR_AND_UNLOCK_IGNITION"
            mapOf("id" to s.id, "vehicleId" to vehicleId, "clientId" to me.id, "status" to "STARTING")
        }
        on("GET", "$base/rentals/ongoing") { ongoing(me, false)?.let { rentalView(me, it) } ?: throw Fail(404, null, "No ongoing rental") }
        on("PUT", "$base/rentals/{id}/cancel") { (id) ->
            val s = sharing(me, id)
            if (s.reservation || s.end != null) throw Fail(400, "RENTAL_UNKNOWN_ERROR", "Rental is not ongoing")
            s.status = if (s.surveyCompleted) "CANCELLED_AFTER_ACTIVATION" else "CANCELLED_BEFORE_ACTIVATION"
            s.cancelReasons = json().getAsJsonArray("rentalCancelledSurveyFaults")?.map { it.asString } ?: emptyList()
            s.end = now()
            carStatus.remove(s.vehicleId)
            null
        }
        on("PUT", "$base/rentals/{id}/end") { (id) ->
            val s = sharing(me, id)
            if (s.reservation || s.end != null) throw Fail(400, "RENTAL_UNKNOWN_ERROR", "Rental is not ongoing")
            val v = vehicle(s.vehicleId)
            val lat = v["lat"] as Double
            val lng = v["lng"] as Double
            if (zones().any { it["type"].asJsonObject["zoneCategory"].asString == "FORBIDDEN" && inside(it, lat, lng) }) throw Fail(400, "RENTAL_0014", "Red zone")
            if (zoneAt(v) == null) throw Fail(400, "RENTAL_0013", "Outside the zone")
            s.end = now()
            s.status = "ENDED"
            s.cost = runningCost(s) + (specialParkingAt(lat, lng)?.get("parking")?.asJsonObject?.get("endingRentalCost")?.asLong ?: 0L)
            carStatus.remove(s.vehicleId)
            charge(me, s)
            val commandId = UUID.randomUUID().toString()
            commands[commandId] = s.vehicleId to "CONDITIONAL_CLOSE_DOOR_AND_LOCK_IGNITION"
            mapOf("rentalEndedCarCommandId" to commandId)
        }
        for ((action, command) in listOf("lock-car" to "CLOSE_DOOR", "unlock-car" to "OPEN_DOOR", "lock-bike" to "CLOSE_DOOR", "unlock-bike" to "OPEN_DOOR")) {
            on("PUT", "$base/standby-period/$action") {
                val s = ongoing(me, false) ?: throw Fail(400, "RENTAL_UNKNOWN_ERROR", "No rental")
                s.status = if (action.startsWith("lock")) "STANDBY" else "ACTIVE"
                val commandId = UUID.randomUUID().toString()
                commands[commandId] = s.vehicleId to command
                mapOf("commandId" to commandId, "command" to command)
            }
        }
        on("POST", "$base/car-wash") {
            if (me.sharings.none { !it.reservation && it.end == null }) throw Fail(400, "RENTAL_UNKNOWN_ERROR", "No rental")
            null
        }
        on("GET", "$base/sharings") {
            expire(me)
            val from = q("fromDate")?.let { OffsetDateTime.parse(it).toInstant() } ?: Instant.EPOCH
            val to = q("toDate")?.let { OffsetDateTime.parse(it).toInstant() } ?: now()
            paged(me.sharings.filter { it.end != null && !it.start.isBefore(from) && !it.start.isAfter(to) }
                .sortedByDescending { it.start }.map { historyView(it) })
        }
        on("GET", "$base/sharings/{id}/summary") { (id) -> summary(me, sharing(me, id)) }
        on("GET", "$base/rentals/estimation") {
            val metaModelId = q("metaModelId") ?: throw Fail(400, null, "metaModelId is missing")
            val km = q("distance")?.toDoubleOrNull() ?: 0.0
            val minutes = (q("duration")?.toDoubleOrNull() ?: 0.0) + (q("stopover")?.toDoubleOrNull() ?: 0.0)
            val cost = km * price(metaModelId, "KILOMETER", "PRIVATE") + ceil(minutes) * price(metaModelId, "MINUTE", "PRIVATE")
            mapOf("estimatedCost" to "%.2f".format(java.util.Locale.US, cost))
        }
        on("GET", "$base/subscription/definition") { data["subscription"] }
        on("GET", "$base/subscription/definition/with-insurance") { data["subscription"] }
        on("GET", "$base/bundle/definition") { data["bundles"] }
        on("GET", "$base/insurances/vehicle") { emptyList<Any>() }
        val surveys = "survey-api/mobile/surveys"
        on("PUT", "$surveys/prerental") {
            val s = sharing(me, q("rentalId") ?: "")
            if (s.vehicleId != q("carId")) throw Fail(400, "RENTAL_UNKNOWN_ERROR", "Wrong car")
            s.id
        }
        on("POST", "$surveys/prerental/{id}/complete") { (id) -> sharing(me, id).surveyCompleted = true }
        on("POST", "$surveys/pre-rental/bike/complete") {
            val s = sharing(me, json()["rentalId"].asString)
            s.status = "CANCELLED_BEFORE_ACTIVATION"
            s.cancelReasons = json()["reasons"].asJsonArray.map { it.asString }
            s.end = now()
            carStatus.remove(s.vehicleId)
            null
        }
        on("POST", "$surveys/post-rental") { me.sharings.firstOrNull { body.contains(it.id) }?.postRentalSurvey = body; null }
        on("POST", "$surveys/bike/report") { json().let { b -> sharing(me, b["rentalId"].asString).bikeFaults += b["faults"].asJsonArray.map { it.asString } }; null }
    }

    private fun sharing(c: Client, id: String) = c.sharings.firstOrNull { it.id == id } ?: throw Fail(404, "RENTAL_UNKNOWN_ERROR", "No sharing $id")

    private fun historyView(s: Sharing): Map<String, Any?> {
        val v = vehicle(s.vehicleId)
        val model = (list("carMetamodels") + list("bikeMetamodels")).firstOrNull { it["id"].asString == v["metaModelId"] }?.get("model")?.asString ?: ""
        return mapOf("vehicleId" to s.vehicleId, "dateFrom" to s.start.toString(), "dateTo" to s.end?.toString(),
            "endPlace" to zoneAt(v)?.get("id")?.asString, "endPlaceLat" to v["lat"], "endPlaceLng" to v["lng"], "model" to model,
            "registrationNumber" to v["registrationNumber"], "id" to s.id,
            "serviceType" to when { s.reservation -> "RESERVATION"; s.reservationId != null -> "RENTAL_WITH_RESERVATION"; else -> "RENTAL" },
            "startPlace" to zoneAt(v)?.get("id")?.asString, "startPlaceLat" to v["lat"], "startPlaceLng" to v["lng"],
            "tariffType" to "MINUTE", "cost" to s.cost, "profileType" to s.profileType, "vehicleType" to s.vehicleType)
    }

    private fun summary(c: Client, s: Sharing): Map<String, Any?> {
        val v = vehicle(s.vehicleId)
        val zoneId = zoneAt(v)?.get("id")?.asString ?: ""
        val end = (s.end ?: now()).toString()
        val reservation = c.sharings.firstOrNull { it.id == s.reservationId } ?: s.takeIf { it.reservation }
        val point = mapOf("latitude" to v["lat"], "longitude" to v["lng"], "address" to (specialParkingAt(v["lat"] as Double, v["lng"] as Double)?.get("parking")?.asJsonObject?.get("address")?.asString ?: "${v["lat"]}, ${v["lng"]}"))
        val rental = mapOf("id" to s.id, "clientId" to c.id, "profileType" to s.profileType, "vehicleId" to s.vehicleId, "vehicleType" to s.vehicleType,
            "metamodelId" to v["metaModelId"], "reservationId" to s.reservationId, "startDate" to s.start.toString(), "endDate" to end,
            "startZoneId" to zoneId, "endZoneId" to zoneId, "cost" to s.cost, "startPoint" to point, "endPoint" to point,
            "subscriptionEnabled" to false, "distance" to 0L, "stopOverDuration" to "PT0S", "regNumber" to v["registrationNumber"],
            "startSpecialParkingZoneId" to null, "endSpecialParkingZoneId" to specialParkingAt(v["lat"] as Double, v["lng"] as Double)?.get("id")?.asString)
        val card = c.cards.firstOrNull { it["paymentProfileId"].asString == s.paymentProfileId }
        return mapOf(
            "rentalDetails" to rental,
            "reservationDetails" to (reservation ?: s).let {
                mapOf("id" to it.id, "clientId" to c.id, "profileType" to it.profileType, "vehicleId" to it.vehicleId, "vehicleType" to it.vehicleType,
                    "metamodelId" to v["metaModelId"], "reservationId" to reservation?.id, "startDate" to it.start.toString(),
                    "endDate" to (it.end ?: now()).toString(), "startZoneId" to zoneId, "endZoneId" to zoneId, "subscriptionEnabled" to false,
                    "cost" to if (reservation != null) reservation.cost else 0L, "regNumber" to v["registrationNumber"], "stopOverDuration" to null)
            },
            "paymentsDetails" to mapOf("durationCost" to s.cost, "distanceCost" to 0L, "startParkingCost" to 0L, "finishParkingCost" to 0L,
                "relocationFee" to 0L, "initialCharge" to 0L, "totalCost" to s.cost, "bonusAccountCharged" to 0L, "prePaidAccountCharged" to 0L,
                "cardCharged" to s.cost, "paymentProfileId" to s.paymentProfileId, "last4Digits" to card?.get("last4")?.asString)
        )
    }

    /** A rental's cost comes first from the bonus, then the prepaid balance; the rest is an unpaid invoice. */
    private fun charge(c: Client, s: Sharing) {
        var rest = s.cost
        val fromBonus = minOf(rest, c.bonusBalance); c.bonusBalance -= fromBonus; rest -= fromBonus
        val fromPrepaid = minOf(rest, c.prepaidBalance); c.prepaidBalance -= fromPrepaid; rest -= fromPrepaid
        if (rest > 0) document(c, rest, s.profileType)
    }

    private fun document(c: Client, amount: Long, profileType: String): JsonObject {
        val issued = now()
        val number = "FV/${OffsetDateTime.now().year}/${c.documents.size + 1}/${c.id.take(4)}"
        return gson.toJsonTree(mapOf("documentId" to UUID.randomUUID().toString(), "documentNumber" to number, "documentType" to "INVOICE",
            "issueDate" to issued.toString(), "paymentDeadline" to issued.plus(Duration.ofDays(14)).toString(),
            "totalCost" to amount / 100.0, "amountToPay" to amount / 100.0, "profileType" to profileType, "paid" to false)).asJsonObject
            .also { c.documents.add(it) }
    }

    // ---- purchases: prepaid, subscription, bundles, debts ----

    private fun Request.purchase(kind: String, refId: String, amount: Long, method: String?, profileId: String?, force: Boolean): Any? {
        val c = me
        if (method == null) throw Fail(400, null, "paymentMethod is missing")
        if (method == "ESPAGO" && c.cards.isEmpty()) throw Fail(400, "ACCOUNT_0007", "No payment profile")
        val pending = c.purchases.filter { !it.paid && it.kind == kind }
        if (pending.isNotEmpty() && !force) throw Fail(400, if (kind == "PREPAID") "PREPAID_0005" else "ACCOUNT_0010", "Another purchase is in progress")
        c.purchases.removeAll(pending)
        val p = Purchase(UUID.randomUUID().toString(), kind, refId, amount, method, profileId)
        c.purchases.add(p)
        return if (method == "TPAY") longPolling(mapOf("clientId" to c.id, "pbl" to "http://127.0.0.1:18080/tpay/${p.id}")) else null
    }

    private fun settle(c: Client, p: Purchase) {
        p.paid = true
        when (p.kind) {
            "PREPAID" -> {
                val offer = list("prepaids").first { it["id"].asString == p.refId }
                c.prepaidBalance += offer["amount"].asLong
                c.bonusBalance += offer["bonusAmount"]?.takeIf { !it.isJsonNull }?.asLong ?: 0L
            }
            "SUBSCRIPTION" -> {
                val days = java.time.Period.parse(data["subscription"].asJsonObject["duration"].asString).days.toLong()
                c.subscriptionTo = maxOf(c.subscriptionTo ?: now(), now()).plus(Duration.ofDays(days))
                c.resignation = false
            }
            "BUNDLE" -> {
                val definition = data.getAsJsonArray("bundles").map { it.asJsonObject }.first { it["versionId"].asString == p.refId }
                c.bundles.add(gson.toJsonTree(mapOf("id" to p.id, "bundleId" to definition["bundleId"], "duration" to definition["duration"],
                    "activeFrom" to now().toString(), "activeTo" to now().plus(Duration.ofDays(30)).toString(), "active" to true, "paid" to true,
                    "purchaseDate" to now().toString(), "cardChargeAmount" to p.amount, "usedBonusAmount" to 0, "usedPrepaidAmount" to 0,
                    "extensionCount" to 0, "lastExtendedAt" to null, "carMetaModelBundle" to definition["carMetaModelBundle"],
                    "description" to definition["description"], "name" to definition["name"])).asJsonObject)
            }
            "DOCUMENT" -> c.documents.first { it["documentId"].asString == p.refId }.addProperty("paid", true)
        }
    }

    private fun routeAccount() {
        on("GET", "prepaid-api/mobile") { list("prepaids") }
        on("POST", "prepaid-api/mobile/sync/prepaid/{id}/profile/{profileId}") { (id, profileId) ->
            val offer = list("prepaids").firstOrNull { it["id"].asString == id } ?: throw Fail(404, null, "No prepaid $id")
            purchase("PREPAID", id, offer["gross"].asLong, q("paymentMethod"), profileId, q("force") == "true")
        }
        on("GET", "account-api/mobile/account/balances") {
            mapOf("bonusBalance" to me.bonusBalance, "prepaidBalance" to me.prepaidBalance,
                "debtBalance" to Math.round(me.documents.filter { !it["paid"].asBoolean }.sumOf { it["amountToPay"].asDouble } * 100),
                "excessPaymentBalance" to 0L)
        }
        on("POST", "account-api/mobile/subscription/sync/buy") {
            if (me.sharings.any { !it.reservation && it.end == null }) throw Fail(400, "ACCOUNT_0008", "A rental is ongoing")
            purchase("SUBSCRIPTION", "subscription", data["subscription"].asJsonObject["gross"].asLong, q("paymentMethod"), q("profileId"), false)
        }
        on("POST", "account-api/mobile/subscription/buy-with-insurance") {
            purchase("SUBSCRIPTION", "subscription", data["subscription"].asJsonObject["gross"].asLong, "TPAY", q("profileId"), false)
        }
        on("GET", "account-api/mobile/subscription/active") {
            val to = me.subscriptionTo?.takeIf { it.isAfter(now()) } ?: throw Fail(404, null, "No active subscription")
            val definition = data["subscription"].asJsonObject
            mapOf("validTo" to to.toString(), "insuranceCarMetamodels" to definition["insuranceCarMetamodels"], "gross" to definition["gross"],
                "duration" to definition["duration"], "resignation" to me.resignation)
        }
        on("PATCH", "account-api/mobile/subscription/resignation") {
            if (me.subscriptionTo?.isAfter(now()) != true) throw Fail(400, "ACCOUNT_0003", "No active subscription")
            me.resignation = true
        }
        on("PATCH", "account-api/mobile/subscription/cancel-resignation") { me.resignation = false }
        on("POST", "account-api/mobile/bundles/sync/buy") {
            val versionId = q("versionId") ?: throw Fail(400, null, "versionId is missing")
            if (me.sharings.any { it.end == null }) throw Fail(400, "ACCOUNT_0011", "A rental or reservation is ongoing")
            val definition = data.getAsJsonArray("bundles").map { it.asJsonObject }.firstOrNull { it["versionId"].asString == versionId }
                ?: throw Fail(404, null, "No bundle $versionId")
            if (me.bundles.any { it["bundleId"] == definition["bundleId"] && it["active"].asBoolean }) throw Fail(400, "ACCOUNT_0009", "Bundle already bought")
            purchase("BUNDLE", versionId, definition["gross"].asLong, q("paymentMethod"), q("profileId"), false)
        }
        on("GET", "account-api/mobile/bundles/active") { paged(me.bundles.filter { it["active"].asBoolean }) }
        on("GET", "account-api/mobile/discount") { me.discount ?: throw Fail(404, null, "No active discount") }
        on("GET", "account-api/mobile/bonus") { me.bonuses }
        on("PATCH", "voucher-api/mobile/activation-code/{activationCodeId}/apply") { (code) ->
            val voucher = list("vouchers").firstOrNull { it["code"].asString.equals(code, ignoreCase = true) } ?: throw Fail(404, "VOUCHER_0001", "Voucher not found")
            if (!me.usedVouchers.add(voucher["code"].asString)) throw Fail(400, "VOUCHER_0003", "Voucher already used")
            val from = now().toString()
            val to = now().plus(Duration.ofDays(90)).toString()
            voucher["discountPercentage"]?.let { percentage ->
                val discount = mapOf("name" to voucher["name"], "percentage" to percentage, "productsApplicable" to false, "ridesApplicable" to true,
                    "validFrom" to from, "validTo" to to)
                me.discount = gson.toJsonTree(discount + mapOf("id" to voucher["id"], "invokedBy" to "VOUCHER", "type" to "DISCOUNT")).asJsonObject
                return@on mapOf("id" to voucher["id"], "name" to voucher["name"], "validFrom" to from, "validTo" to to, "prepaid" to null,
                    "bonus" to null, "discount" to discount)
            }
            val amount = voucher["bonusAmount"].asInt
            me.bonusBalance += amount
            me.bonuses.add(gson.toJsonTree(mapOf("active" to true, "amount" to amount, "amountLeft" to amount, "id" to voucher["id"], "invokedBy" to "VOUCHER",
                "name" to voucher["name"], "note" to "", "productsApplicable" to false, "ridesApplicable" to true, "type" to "VOUCHER",
                "validFrom" to from, "validTo" to to)).asJsonObject)
            mapOf("id" to voucher["id"], "name" to voucher["name"], "validFrom" to from, "validTo" to to, "prepaid" to null, "discount" to null,
                "bonus" to mapOf("name" to voucher["name"], "amount" to amount, "productsApplicable" to false, "ridesApplicable" to true, "validFrom" to from, "validTo" to to))
        }
        val documents = "document-api/mobile/documents"
        on("GET", documents) {
            val from = q("minIssueDate")?.let { java.time.LocalDate.parse(it) }
            val to = q("maxIssueDate")?.let { java.time.LocalDate.parse(it) }
            paged(me.documents.filter {
                val day = OffsetDateTime.parse(it["issueDate"].asString).toLocalDate()
                (from == null || !day.isBefore(from)) && (to == null || !day.isAfter(to))
            }.map { mapOf("issueDate" to it["issueDate"], "documentType" to it["documentType"], "documentNumber" to it["documentNumber"],
                "totalCost" to it["totalCost"], "profileType" to it["profileType"]) })
        }
        on("PUT", "$documents/send-to-client") {
            if (me.documents.none { it["documentNumber"].asString == q("documentNumber") }) throw Fail(404, null, "No document")
            if (me.email == null) throw Fail(400, "CLIENT_UNKNOWN_ERROR", "No e-mail")
            null
        }
        on("GET", "$documents/unpaid") { paged(me.documents.filter { !it["paid"].asBoolean }) }
        on("POST", "$documents/pay") {
            val document = me.documents.firstOrNull { it["documentId"].asString == q("documentId") && !it["paid"].asBoolean }
                ?: throw Fail(404, null, "No unpaid document")
            purchase("DOCUMENT", document["documentId"].asString, Math.round(document["amountToPay"].asDouble * 100), q("paymentMethod"), q("paymentProfileId"), true)
        }
        on("GET", "payment-processor-api/mobile/transactions/failed-for-retry") { emptyList<Any>() }
        on("GET", "payment-processor-api/mobile/debt-repayment/tpay-data") { mapOf("transactionId" to q("transactionId")) }
        on("PATCH", "payment-processor-api/mobile/transactions/{transactionId}/retry") { null }
    }
}
