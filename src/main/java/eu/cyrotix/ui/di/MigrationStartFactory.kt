/*
 * Creates MigrationStartViewModel from one scope lookup; Koin infers the type to fetch from the
 * constructor parameter and throws if no definition exists.
 */
package eu.cyrotix.ui.di

import eu.cyrotix.ui.registration.migration.start.MigrationStartViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MigrationStartFactory : (Scope, ParametersHolder) -> MigrationStartViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = MigrationStartViewModel(scope.get())
}
