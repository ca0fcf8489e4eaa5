/*
 * Triggers a user migration with a POST that has no body, and it completes on any 2xx reply.
 */
package eu.cyrotix.conn.service

import io.reactivex.Completable

import retrofit2.http.POST

interface MigrationService {
    @POST("migration-api/mobile/migration")
    fun migrateUser(): Completable
}
