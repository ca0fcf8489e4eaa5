/*
 * Registers or removes the device's Firebase push token on the client API. The DELETE call uses
 * @HTTP with hasBody = true, because Retrofit's @DELETE cannot carry a @Body.
 */
package eu.cyrotix.base.conn.service

import eu.cyrotix.base.conn.data.requests.PushToken
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.POST

interface TokenService {
    @POST("client-api/mobile/registration-token")
    fun pushFirebaseToken(@Body token: PushToken): Completable

    @HTTP(method = "DELETE", path = "client-api/mobile/registration-token", hasBody = true)
    fun deleteFirebaseToken(@Body token: PushToken): Completable
}
