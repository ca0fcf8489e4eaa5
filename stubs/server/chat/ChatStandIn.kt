// Stand-in for the chat service the chat SDK talks to (settings in
// src/main/res/values/settings_chat.xml): the GraphQL operations over HTTP at /graphql, the
// NewMessage subscription over the websocket at /graphql-ws (subscriptions-transport-ws protocol,
// as Apollo 2's WebSocketSubscriptionTransport speaks it) and the file upload at
// /rest/instances/{instanceId}/conversations/{conversationId}/files. Users, conversations and
// messages are kept from the requests and answered from them.
package standins.chat

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

class ChatStandIn(private val port: Int, private val appId: String) {

    class User(val id: String, val password: String)

    class StoredFile(val id: String, val name: String, val type: String, val bytes: ByteArray)

    val server = MockWebServer()
    val users = ConcurrentHashMap<String, User>()
    val tokens = ConcurrentHashMap<String, String>()
    val conversations = ConcurrentHashMap<String, MutableList<Map<String, Any?>>>()
    val files = ConcurrentHashMap<String, StoredFile>()
    val metadata = ConcurrentHashMap<String, JsonObject>()
    /** The user-status calls in the order they came: "active" or "Inactive". */
    val statuses = CopyOnWriteArrayList<String>()
    private val subscribers = CopyOnWriteArrayList<Pair<WebSocket, Pair<String, String>>>()
    private val gson = Gson()

    fun start(): ChatStandIn {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = handle(request)
        }
        server.start(java.net.InetAddress.getByName("127.0.0.1"), port)
        return this
    }

    fun stop() = server.shutdown()

    private fun handle(request: RecordedRequest): MockResponse {
        val path = request.path!!.substringBefore('?')
        return when {
            path == "/graphql-ws" -> MockResponse().withWebSocketUpgrade(SubscriptionSocket())
            path == "/graphql" && request.method == "POST" -> json(graphql(JsonParser.parseString(request.body.readUtf8()).asJsonObject, userOf(request)))
            path.startsWith("/rest/instances/") && path.endsWith("/files") && request.method == "POST" -> upload(request)
            path.startsWith("/files/") -> files[path.removePrefix("/files/")]
                ?.let { MockResponse().setHeader("Content-Type", it.type).setBody(Buffer().write(it.bytes)) }
                ?: MockResponse().setResponseCode(404)
            else -> MockResponse().setResponseCode(404)
        }
    }

    private fun json(body: Any) = MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(body))

    private fun userOf(request: RecordedRequest): String? =
        request.getHeader("Authorization")?.removePrefix("Bearer ")?.let { tokens[it] }
            ?: request.requestUrl?.queryParameter("token")?.let { tokens[it] }

    /** Answers one GraphQL request by its operation name; the conversation id is taken as given. */
    fun graphql(body: JsonObject, userId: String?): Map<String, Any?> {
        val v = body.getAsJsonObject("variables") ?: JsonObject()
        fun s(name: String) = v.get(name)?.takeUnless { it.isJsonNull }?.asString
        // Dispatches on operationName alone, ignoring the query text, and answers whole objects,
        // whereas a GraphQL server executes the query document and returns only the fields it
        // selects.
        val data: Map<String, Any?> = when (body.get("operationName")?.asString) {
            "SignUp" -> {
                // The author registers under the id it gives; the answer names it and its password.
                val user = User(s("authorId") ?: UUID.randomUUID().toString(), UUID.randomUUID().toString())
                users[user.id] = user
                mapOf("signup" to mapOf("__typename" to "SignupResult", "userId" to user.id, "password" to user.password))
            }
            "SignIn" -> {
                val user = users[s("authorId")]
                val ok = s("appId") == appId && (s("authType") == "Jwt" || (user != null && user.password == s("password")))
                val token = if (ok) UUID.randomUUID().toString().also { tokens[it] = s("authorId")!! } else null
                mapOf("signin" to mapOf("__typename" to "SigninResult",
                    "result" to token?.let { mapOf("__typename" to "Token", "token" to it) },
                    "errors" to if (ok) null else listOf("InvalidCredentials")))
            }
            "WidgetConfig" -> mapOf("widgetConfig" to mapOf("__typename" to "WidgetConfig", "status" to "Active", "whitelabel" to false))
            "Messages" -> {
                // The offset is a time cursor, as the app sends it (the first page asks from now):
                // the page holds the newest messages older than it, and next is the time of the
                // oldest one when older messages remain.
                val all = conversation(s("conversationId")!!).sortedByDescending { it["time"] as Long }
                val older = all.filter { (it["time"] as Long) < v.get("offset").asLong }
                val page = older.take(v.get("entriesPerPage").asInt)
                val next = if (page.size < older.size) page.last()["time"] as Long else null
                mapOf("messages" to mapOf("__typename" to "MessagesPage", "next" to next,
                    "edges" to page.map { mapOf("__typename" to "MessageEdge", "node" to it) }))
            }
            "SendText" -> mapOf("sendText" to post(s("conversationId")!!, userId, mapOf("__typename" to "Text", "value" to s("text"))))
            "SendButton" -> mapOf("sendButton" to post(s("conversationId")!!, userId, mapOf("__typename" to "Button", "buttonId" to s("buttonId"))))
            "SendReferral" -> mapOf("sendReferral" to post(s("conversationId")!!, userId, mapOf("__typename" to "Text", "value" to s("referralId"))))
            "sendFile" -> {
                val file = files[s("fileId")] ?: error("unknown file ${s("fileId")}")
                val message = post(s("conversationId")!!, userId, filePayload(file))
                mapOf("sendFile" to message + ("sequence" to conversation(s("conversationId")!!).size))
            }
            "delivered" -> mapOf("delivered" to "ok")
            "read" -> { conversation(s("conversationId")!!).replaceAll { it + ("status" to "Read") }; mapOf("read" to "ok") }
            "active" -> { statuses.add("active"); mapOf("active" to mapOf("__typename" to "ActiveResult", "errors" to null)) }
            "Inactive" -> { statuses.add("Inactive"); mapOf("inactive" to mapOf("__typename" to "InactiveResult", "errors" to null)) }
            "metadata" -> { metadata[s("conversationId")!!] = v; mapOf("metadata" to mapOf("__typename" to "MetadataResult", "errors" to null)) }
            "EnableNotifications" -> mapOf("enableAndroidViaFcmNotifications" to mapOf("__typename" to "NotificationsResult", "errors" to null))
            "UpdateMessagePreview" -> mapOf("updateMessagePreview" to "ok")
            else -> return mapOf("errors" to listOf(mapOf("message" to "unknown operation ${body.get("operationName")}")))
        }
        return mapOf("data" to data)
    }

    private fun conversation(id: String) = conversations.getOrPut(id) { CopyOnWriteArrayList() }

    private fun filePayload(file: StoredFile) = mapOf("__typename" to "File", "fileId" to file.id,
        "url" to server.url("/files/${file.id}").toString(), "fileType" to file.type.substringAfter('/').uppercase(), "dimensions" to null)

    /** Stores a message of the user in the conversation and pushes it to the conversation's subscribers. */
    fun post(conversationId: String, userId: String?, payload: Map<String, Any?>): Map<String, Any?> {
        val message = mapOf("__typename" to "Message", "id" to UUID.randomUUID().toString(), "time" to System.currentTimeMillis(),
            "author" to mapOf("__typename" to "Author", "appId" to appId, "userId" to userId,
                "metadata" to mapOf("__typename" to "AuthorMetadata", "instanceId" to conversationId, "appId" to appId, "userId" to userId,
                    "firstName" to null, "lastName" to null, "profilePictureUrl" to null)),
            "payload" to payload, "status" to "Delivered")
        conversation(conversationId).add(message)
        subscribers.filter { it.second.second == conversationId }.forEach { (socket, sub) ->
            socket.send(gson.toJson(mapOf("type" to "data", "id" to sub.first, "payload" to mapOf("data" to mapOf("newMessage" to message)))))
        }
        return message
    }

    private fun upload(request: RecordedRequest): MockResponse {
        val type = request.getHeader("Content-Type") ?: return MockResponse().setResponseCode(400)
        val boundary = type.substringAfter("boundary=").trim('"')
        val body = request.body.readByteArray()
        val text = String(body, Charsets.ISO_8859_1)
        val part = text.split("--$boundary").firstOrNull { it.contains("name=\"file\"") } ?: return MockResponse().setResponseCode(400)
        val headers = part.substringBefore("\r\n\r\n")
        val content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        val file = StoredFile(UUID.randomUUID().toString(), Regex("filename=\"([^\"]*)\"").find(headers)?.groupValues?.get(1) ?: "file",
            Regex("Content-Type: (\\S+)").find(headers)?.groupValues?.get(1) ?: "application/octet-stream", content)
        files[file.id] = file
        return json(mapOf("fileId" to file.id))
    }

    private inner class SubscriptionSocket : WebSocketListener() {
        override fun onMessage(webSocket: WebSocket, text: String) {
            val message = JsonParser.parseString(text).asJsonObject
            when (message.get("type").asString) {
                "connection_init" -> webSocket.send("{\"type\":\"connection_ack\"}")
                "start" -> {
                    val id = message.get("id").asString
                    val conversationId = message.getAsJsonObject("payload").getAsJsonObject("variables").get("conversationId").asString
                    // Records only the operation id and the conversationId variable; the
                    // subscription query is never run, so each push from post carries the whole
                    // message under newMessage, unlike a GraphQL server, which shapes it to the
                    // subscription's selection.
                    subscribers.add(webSocket to (id to conversationId))
                }
                "stop" -> {
                    val id = message.get("id").asString
                    subscribers.removeIf { it.first == webSocket && it.second.first == id }
                    webSocket.send(gson.toJson(mapOf("type" to "complete", "id" to id)))
                }
                "connection_terminate" -> webSocket.close(1000, null)
            }
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            subscribers.removeIf { it.first == webSocket }
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            subscribers.removeIf { it.first == webSocket }
        }
    }
}

/** Starts the chat stand-in at the port and app id of src/main/res/values/settings_chat.xml. */
fun startChatStandIn(root: java.io.File = java.io.File(".")): ChatStandIn {
    val settings = java.io.File(root, "src/main/res/values/settings_chat.xml").readText()
    fun setting(name: String) = Regex("name=\"$name\"[^>]*>([^<]*)<").find(settings)!!.groupValues[1]
    return ChatStandIn(setting("chat_host").substringAfterLast(':').toInt(), setting("chat_app_id")).start()
}
