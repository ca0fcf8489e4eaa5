/*
 * Runs a migration and exposes only whether it completed or failed.
 */
package eu.cyrotix.domain.repos

import io.reactivex.Completable

interface MigrationRepository {
    fun migrate(): Completable
}
