/*
 * Builds a ProfilesRepositoryImpl for Koin from the scope's ClientService and the Android context
 * that Koin was started with.
 */
package eu.cyrotix.conn.di

import eu.cyrotix.conn.repos.ProfilesRepositoryImpl
import eu.cyrotix.conn.service.ClientService
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ProfilesRepositoryFactory
    : Function2<Scope, ParametersHolder, ProfilesRepositoryImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProfilesRepositoryImpl {
        // Resolution throws if either the ClientService definition or the Android context is
        // missing.
        return ProfilesRepositoryImpl(scope.get<ClientService>(), scope.androidContext())
    }

    companion object {
        val profilesRepositoryFactory = ProfilesRepositoryFactory()
    }
}
