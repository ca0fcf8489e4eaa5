/*
 * Builds an AppCheckRepositoryImpl for a Koin definition. invoke resolves the OpenService and
 * ClientService, the SharedPreferences qualified as "encryptedSP", and the strings qualified as
 * "versionName" and "baseUrlS3", then passes them to the constructor in that order.
 */
package eu.cyrotix.conn.di

import android.content.SharedPreferences
import eu.cyrotix.conn.repos.AppCheckRepositoryImpl
import eu.cyrotix.conn.service.ClientService
import eu.cyrotix.conn.service.OpenService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal class AppCheckRepositoryFactory : Function2<Scope, ParametersHolder, AppCheckRepositoryImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AppCheckRepositoryImpl {
        // named(name) builds Koin's string qualifier for the named definitions
        return AppCheckRepositoryImpl(
            scope.get<OpenService>(),
            scope.get<ClientService>(),
            scope.get<SharedPreferences>(named("encryptedSP")),
            scope.get<String>(named("versionName")),
            scope.get<String>(named("baseUrlS3")),
        )
    }

    companion object {
        /**
         * The factory holds no fields, so this one instance can serve every resolution.
         */
        val appCheckRepositoryFactory = AppCheckRepositoryFactory()
    }
}
