/*
 * OkHttp interceptor that passes responses below status 400 through and turns every other response
 * into a thrown exception. The body is read and parsed as ApiErrorMessage. Three rental error
 * codes become RentalEndError with one failure condition each, and everything else becomes
 * TransportError carrying method, URL, message, status and API code. The exception propagates out
 * of the interceptor chain to whoever executed the call.
 */
package eu.cyrotix.base.conn.utils

import com.google.gson.Gson
import eu.cyrotix.base.conn.data.responses.ApiErrorMessage
import eu.cyrotix.base.domain.model.CarCommand
import eu.cyrotix.base.domain.model.FailureCarCommandConditionType
import eu.cyrotix.base.domain.model.error.ExceptionBase
import eu.cyrotix.base.domain.model.error.TransportError
import kotlin.io.readText
import okhttp3.Interceptor
import okhttp3.Response

object ErrorInterceptor : Interceptor {

  private val gson = Gson()

  override fun intercept(chain: Interceptor.Chain): Response {
    val response = chain.proceed(chain.request())

    if (response.code >= 400) {
      val method = chain.request().method
      val url = chain.request().url.toString()
      val responseBody: String =
        try {
          // A body that cannot be read is treated as empty, so an error is still raised.
          response.body?.charStream()?.readText().orEmpty()
        } catch (e: Exception) {
          ""
        }
      // On this path the response is never returned, so its body is closed here.
      response.body?.close()

      val apiMessage: ApiErrorMessage? =
        try {
          // Gson yields null for empty text, so a 500 with no body reaches the else branch with
          // "No message"; non-JSON text such as HTML throws and is reported raw.
          gson.fromJson(responseBody, ApiErrorMessage::class.java)
        } catch (e: Exception) {
          throw TransportError(method, url, responseBody, response.code, null)
        }

      throw when (apiMessage?.errorCode) {
        TransportError.ErrorCode.RENTAL_0013 -> {
          ExceptionBase.RentalEndError(
            command = CarCommand.CONDITIONAL_CLOSE_DOOR_AND_LOCK_IGNITION,
            failureConditions = listOf(FailureCarCommandConditionType.NO_CYROTIX_ZONE)
          )
        }
        TransportError.ErrorCode.RENTAL_0014 -> {
          ExceptionBase.RentalEndError(
            command = CarCommand.CONDITIONAL_CLOSE_DOOR_AND_LOCK_IGNITION,
            failureConditions = listOf(FailureCarCommandConditionType.RED_ZONE)
          )
        }
        TransportError.ErrorCode.RENTAL_0015 -> {
          ExceptionBase.RentalEndError(
            command = CarCommand.CONDITIONAL_CLOSE_DOOR_AND_LOCK_IGNITION,
            failureConditions = listOf(FailureCarCommandConditionType.WRONG_PLACE)
          )
        }
        else -> {
          try {
            // The API details text comes first; the body text read above is used only when details
            // are missing.
            TransportError(
              method,
              url,
              apiMessage?.details
                ?: responseBody.takeIf { it.isNotEmpty() }
                ?: "No message",
              response.code,
              apiMessage?.errorCode
            )
          } catch (e: Exception) {
            TransportError(method, url, "Not JSON", response.code, apiMessage?.errorCode)
          }
        }
      }
    }

    return response
  }
}
