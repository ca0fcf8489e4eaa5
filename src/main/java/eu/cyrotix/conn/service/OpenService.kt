/*
 * Checks whether a phone number already exists and fetches a config file by URL.
 */
package eu.cyrotix.conn.service

import eu.cyrotix.conn.data.responses.ConfigFile

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface OpenService {

    @GET("client-api/mobile/client/phone-number-exists")
    fun isUserExist(
        @Query("phoneNumber") phoneNumber: String,
        @Query("version") appVersion: String,
        @Query("system") platform: String
    ): Single<Boolean>

    @GET
    fun getConfig(@Url url: String): Single<ConfigFile>
}
