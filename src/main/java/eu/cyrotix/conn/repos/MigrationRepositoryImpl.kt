/*
 * Hands the user migration to the migration service and returns its Completable as is, adding no
 * work of its own.
 */
package eu.cyrotix.conn.repos

import eu.cyrotix.conn.service.MigrationService
import eu.cyrotix.domain.repos.MigrationRepository
import io.reactivex.Completable

internal class MigrationRepositoryImpl constructor(
        private val migrationService: MigrationService
) : MigrationRepository {

    override fun migrate(): Completable {
        return migrationService.migrateUser()
    }
}
