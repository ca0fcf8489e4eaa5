/*
 * Builds a MigrationRepositoryImpl for Koin by handing it the MigrationService resolved from the
 * calling scope.
 */
package eu.cyrotix.conn.di

import eu.cyrotix.conn.repos.MigrationRepositoryImpl
import eu.cyrotix.conn.service.MigrationService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class MigrationRepositoryFactory
    : Function2<Scope, ParametersHolder, MigrationRepositoryImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MigrationRepositoryImpl {
        return MigrationRepositoryImpl(scope.get<MigrationService>())
    }

    companion object {
        /**
         * This stateless shared instance is the one passed to the Koin definition.
         */
        val migrationRepositoryFactory = MigrationRepositoryFactory()
    }
}
