/*
 * Each test queues one canned answer on a local MockWebServer, sends a request through an OkHttp
 * client whose only interceptor is ErrorInterceptor, and checks what the call throws or returns.
 * failureOf captures the throwable of a failing call, and the tests cast it to the error type they
 * expect, so a wrong type fails with a ClassCastException. Only the last test lets a response
 * through.
 */
package eu.cyrotix.conn

import eu.cyrotix.base.conn.utils.ErrorInterceptor
import eu.cyrotix.base.domain.model.FailureCarCommandConditionType
import eu.cyrotix.base.domain.model.error.ExceptionBase
import eu.cyrotix.base.domain.model.error.TransportError
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

// The error mapping of the authenticated client: one test a rule of ErrorInterceptor.
class ErrorInterceptorTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server, and tearDown
     * shuts it down afterwards.
     */
    private val server = MockWebServer()
    private val client = OkHttpClient.Builder().addInterceptor(ErrorInterceptor).build()

    @After
    fun tearDown() = server.shutdown()

    /**
     * Returns what execute throws for an answer with code and body. A call that returns normally
     * fails the test instead.
     */
    private fun failureOf(code: Int, body: String): Throwable {
        server.enqueue(MockResponse().setResponseCode(code).setBody(body))
        return try {
            client.newCall(Request.Builder().url(server.url("/rental-api/mobile/rentals/1/end/")).build()).execute()
            throw AssertionError("no exception")
        } catch (e: AssertionError) {
            throw e
        } catch (e: Throwable) {
            e
        }
    }

    @Test
    fun rentalZoneCodesBecomeRentalEndErrors() {
        // The code RENTAL_0014 becomes a RentalEndError whose failure conditions hold only
        // RED_ZONE, not a TransportError.
        val error = failureOf(400, """{"uniqueErrorId":"1","errorCode":"RENTAL_0014","details":"Red zone"}""")
        assertEquals(listOf(FailureCarCommandConditionType.RED_ZONE), (error as ExceptionBase.RentalEndError).failureConditions)
    }

    @Test
    fun otherCodesBecomeTransportErrorsWithTheDetails() {
        // The HTTP status is kept, the code is parsed into the enum and the details field becomes
        // serverMessage.
        val error = failureOf(400, """{"uniqueErrorId":"1","errorCode":"ACCOUNT_0007","details":"No payment profile"}""") as TransportError
        assertEquals(400, error.httpCode)
        assertEquals(TransportError.ErrorCode.ACCOUNT_0007, error.errorCode)
        assertEquals("No payment profile", error.serverMessage)
    }

    @Test
    fun anErrorWithoutDetailsCarriesItsBody() {
        // Without a details field, the whole raw body string becomes the message.
        val body = """{"uniqueErrorId":"1","errorCode":"ACCOUNT_0007"}"""
        assertEquals(body, (failureOf(400, body) as TransportError).serverMessage)
    }

    @Test
    fun aBodyThatIsNotJsonIsReportedRawWithoutCode() {
        // A body that cannot be parsed as JSON still yields a TransportError, not a parse
        // exception, and its errorCode stays null.
        val error = failureOf(502, "<html>Bad gateway</html>") as TransportError
        assertEquals(502, error.httpCode)
        assertNull(error.errorCode)
        assertEquals("<html>Bad gateway</html>", error.serverMessage)
    }

    @Test
    fun answersBelow400PassThrough() {
        // A 204 carries no body, and the call returns the response untouched.
        server.enqueue(MockResponse().setResponseCode(204))
        val response = client.newCall(Request.Builder().url(server.url("/x/")).build()).execute()
        assertEquals(204, response.code)
    }
}
