package eu.cyrotix.conn.di

import android.content.SharedPreferences
import eu.cyrotix.conn.repos.AppCheckRepositoryImpl
import eu.cyrotix.conn.service.ClientService
import eu.cyrotix.conn.service.OpenService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.a
import org.koin.core.scope.Scope

internal class AppCheckRepositoryFactory : Function2<Scope, ParametersHolder, AppCheckRepositoryImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AppCheckRepositoryImpl {
        // a(name) builds Koin's string qualifier for the named definitions
        return AppCheckRepositoryImpl(
            scope.get<OpenService>(),
            scope.get<ClientService>(),
            scope.get<SharedPreferences>(a("encryptedSP")),
            scope.get<String>(a("versionName")),
            scope.get<String>(a("baseUrlS3")),
        )
    }

    companion object {
        val appCheckRepositoryFactory = AppCheckRepositoryFactory()
    }
}
