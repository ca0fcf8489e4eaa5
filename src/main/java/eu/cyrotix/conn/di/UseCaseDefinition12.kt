/*
 * Koin definition that creates LoginUseCase from the scope's LoginRepository and
 * AppCheckRepository, both looked up by type alone with no qualifier or parameters.
 */
package eu.cyrotix.conn.di

import eu.cyrotix.base.domain.repository.AppCheckRepository
import eu.cyrotix.base.domain.repository.LoginRepository
import eu.cyrotix.domain.usecases.LoginUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UseCaseDefinition12 : (Scope, ParametersHolder) -> LoginUseCase {

  /**
   * Both lookups run on every invoke, so how often they happen depends on how this definition is
   * registered.
   */
  override fun invoke(scope: Scope, holder: ParametersHolder): LoginUseCase {
    return LoginUseCase(
      scope.get<LoginRepository>(LoginRepository::class, null, null),
      scope.get<AppCheckRepository>(AppCheckRepository::class, null, null)
    )
  }
}
