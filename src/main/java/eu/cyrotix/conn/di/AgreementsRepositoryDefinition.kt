/*
 * Builds an AgreementsRepositoryImpl for Koin from the scope's client service and the app's
 * default shared preferences, ignoring call-time parameters.
 */
package eu.cyrotix.conn.di

import androidx.preference.PreferenceManager
import eu.cyrotix.conn.repos.AgreementsRepositoryImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AgreementsRepositoryDefinition : (Scope, ParametersHolder) -> AgreementsRepositoryImpl {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AgreementsRepositoryImpl {
        // androidContext() fails unless Koin was started with an Android context.
        return AgreementsRepositoryImpl(clientService = scope.get(), sharedPreferences = PreferenceManager.getDefaultSharedPreferences(scope.androidContext()))
    }

}
