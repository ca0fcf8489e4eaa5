/*
 * Tests the chat data layer from two sides. The first test feeds a hand-written GraphQL response
 * to MessagesQuery.parse and checks how GraphqlDataMapper turns it into a page of Message2 values.
 * The second wires an ApolloChatRepository to an ApolloClient that talks to the ChatStandIn server
 * over HTTP and a WebSocket. It sends a text and a file, then expects both back through the
 * subscription, the history and the server's stored files. The session stubs return fixed ids, so
 * every request names conversation-1 and user-1.
 */
package app.data.repository

import app.auth.SessionHolder
import app.chat.endpoints.ErrorMapper
import app.chat.network.ChatFileUploader
import app.dispatchers.DefaultDispatchersProvider
import app.graphql.clients.ApolloClientProvider
import app.graphql.mapping.GraphqlDataMapper
import app.model.AuthToken
import app.model.ChatUser
import app.model.Configuration
import app.model.FileType
import app.model.Message2
import app.model.MimeType
import app.repository.SessionStore
import chat.request.ConversationRequestFactory
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.subscription.WebSocketSubscriptionTransport
import java.io.File
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standins.chat.ChatStandIn
import unnamed.MessagesQuery

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = android.app.Application::class)
class ChatRepositoryTest {

    /**
     * Created again before each test and stopped after it, so no test sees another test's messages
     * or files.
     */
    private lateinit var standIn: ChatStandIn
    private val userId = "user-1"
    private val conversationId = "conversation-1"

    /**
     * The mapper is given this store, and its access token is userId; the first test expects the
     * message by user-1 to map to CurrentUser and the ones by agent to OtherUser.
     */
    private val sessionStore = object : SessionStore {
        override fun getSessionId(): String? = conversationId
        override fun setSessionId(sessionId: String?) = Unit
        override fun getSession(): Configuration? = null
        override fun setSession(session: Configuration?) = Unit
        override fun clearSession() = Unit
        override fun getAccessToken(): String = userId
        override fun getDeviceId(): String = conversationId
    }

    @Before
    fun setUp() {
        standIn = ChatStandIn(0, "app-1").start()
    }

    @After
    fun tearDown() = standIn.stop()

    /**
     * Every object carries its __typename, which the parser reads to pick the payload type. The
     * payload is spliced in raw, so each edge can carry a different kind.
     */
    private fun message(id: String, time: Long, author: String, payload: String) = """
        {"__typename":"Message","id":"$id","time":$time,"status":"Read",
         "author":{"__typename":"Author","appId":"app-1","userId":"$author",
           "metadata":{"__typename":"AuthorMetadata","instanceId":"i","appId":"app-1","userId":"$author",
             "firstName":"Ann","lastName":null,"profilePictureUrl":null}},
         "payload":$payload}"""

    @Test
    fun messagesPageMapsTextAndFileMessagesAndTheNextOffset() {
        val json = """{"data":{"messages":{"__typename":"MessagesPage","next":30,"edges":[
            {"__typename":"MessageEdge","node":${message("m1", 1500, userId, """{"__typename":"Text","value":"hi"}""")}},
            {"__typename":"MessageEdge","node":${message("m2", 2000, "agent", """{"__typename":"File","fileId":"f1","url":"http://x/f1","fileType":"PNG","dimensions":{"__typename":"Dimensions","width":4,"height":3}}""")}},
            {"__typename":"MessageEdge","node":${message("m3", 2500, "agent", """{"__typename":"AudioTemplate","url":"http://x/a"}""")}}]}}}"""
        // Parses the JSON with the query's own parser, with no server involved.
        val data = MessagesQuery(conversationId, 0L).parse(Buffer().writeUtf8(json)).data!!

        val page = GraphqlDataMapper(sessionStore).mapMessages(data)

        // The page's next field, 30, becomes nextOffset.
        assertEquals(30L, page.nextOffset)
        // the audio template maps to no message
        assertEquals(2, page.messages.size)
        // The edges keep their order, so m1 comes first and m2 second, with m3 dropped.
        val text = page.messages[0] as Message2.TextMessage
        assertEquals("hi", text.text)
        assertEquals(ChatUser.CurrentUser, text.author)
        // The time 1500 in the JSON is read as epoch milliseconds.
        assertEquals(1500L, text.dateTime.toInstant().toEpochMilli())
        assertEquals(app.model.MessageStatus.READ, text.messageStatus)
        val file = page.messages[1] as Message2.FileMessage
        assertEquals("f1", file.fileId)
        assertEquals("http://x/f1", file.fileUrl)
        assertEquals(FileType.PNG, file.fileType)
        assertEquals(4, file.dimensions!!.width)
        assertEquals("agent", (file.author as ChatUser.OtherUser).id)
    }

    @Test
    fun sentTextAndFileComeBackInTheHistoryAndThroughTheSubscription() = runBlocking {
        // The client and the uploader reach the ChatStandIn server through this host, on the port
        // its server reports.
        val host = "127.0.0.1:${standIn.server.port}"
        // Here the ErrorMapper only builds URLs on the same host: GraphQL over HTTP, subscriptions
        // on the graphql-ws WebSocket path, and the rest base passed to ChatFileUploader.
        val urls = object : ErrorMapper {
            override fun getServerUrl(chatHost: String) = "http://$chatHost/graphql"
            override fun getWebSocketUrl(chatHost: String) = "ws://$chatHost/graphql-ws"
            override fun baseUrl(chatHost: String) = "http://$chatHost/rest"
            override fun defaultHost() = host
        }
        val okHttpClient = OkHttpClient()
        // One OkHttpClient serves the queries, the subscription transport and the file uploads.
        val client = ApolloClient.builder().serverUrl(urls.getServerUrl(host)).okHttpClient(okHttpClient)
            .subscriptionTransportFactory(WebSocketSubscriptionTransport.Factory(urls.getWebSocketUrl(host), okHttpClient)).build()
        val session = object : SessionHolder {
            override fun setSessionId(sessionId: String?) = Unit
            override fun getSessionId(): String = conversationId
            override fun getSession() = Configuration("instance-1", "START", AuthToken.Anonymous, host)
            override fun setSession(session: Configuration?) = Unit
            override fun clearSession() = Unit
        }
        val repository = ApolloChatRepository(
            object : ApolloClientProvider {
                override fun getApolloClient() = client
                override fun invalidate() = Unit
            },
            ConversationRequestFactory("app-1"),
            ChatFileUploader(okHttpClient, session, urls),
            GraphqlDataMapper(sessionStore),
            DefaultDispatchersProvider()
        )

        // The subscription starts first and gets a second to connect, so the text sent next is
        // pushed to it rather than sent before it listens. withTimeout fails the test if nothing
        // arrives within ten seconds.
        val pushed = async { withTimeout(10_000) { repository.observeNotices(conversationId).first() } }
        delay(1_000)
        // The test expects this call to deliver hello both to the subscription and to the history.
        repository.resetPassword(conversationId, "hello")
        // A three-byte temporary file, later compared byte by byte with what the server stored
        // under the returned file id.
        val file = File.createTempFile("photo", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val uploaded = repository.uploadFile(conversationId, "instance-1", file, "photo.png", MimeType.IMAGE_PNG)

        assertEquals("hello", (pushed.await() as Message2.TextMessage).text)
        assertEquals(FileType.PNG, uploaded.fileType)
        // The timestamp lies one millisecond past now, so both messages sent above fall before it.
        // A null nextOffset means the history fits on one page.
        val history = repository.getPendingItem(conversationId, System.currentTimeMillis() + 1)
        assertNull(history.nextOffset)
        val sentFile = history.messages.filterIsInstance<Message2.FileMessage>().single()
        assertEquals(uploaded.fileId, sentFile.fileId)
        assertTrue(standIn.files.getValue(sentFile.fileId).bytes.contentEquals(byteArrayOf(1, 2, 3)))
        assertEquals("hello", history.messages.filterIsInstance<Message2.TextMessage>().single().text)
    }
}
