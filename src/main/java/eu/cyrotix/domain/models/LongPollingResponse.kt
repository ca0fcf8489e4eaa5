/*
 * Holds a JSON message string and decodes it with Gson into whatever class the caller asks for.
 */
package eu.cyrotix.domain.models

import com.google.gson.Gson

data class LongPollingResponse(private val message: String) {

    fun <R> decodedMessage(clazz: Class<R>): R = Gson().fromJson(message, clazz)
}
