/*
 * Builds a CredentialsUseCase around the LocalAuthStorage resolved from the Koin scope, and is
 * visible only inside this module.
 */
package app.di

import app.repository.LocalAuthStorage
import app.wiring.CredentialsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val SingleDepFactory: Scope.( ParametersHolder ) -> CredentialsUseCase = { CredentialsUseCase(get<LocalAuthStorage>()) }
