/*
 * Koin definition that produces CheckActiveBundlesUseCase from the scope's unqualified
 * BundleRepository.
 */
package eu.cyrotix.conn.di

import eu.cyrotix.domain.repos.BundleRepository
import eu.cyrotix.domain.usecases.CheckActiveBundlesUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UseCaseDefinition11 : (Scope, ParametersHolder) -> CheckActiveBundlesUseCase {

  /**
   * The holder is unused, and the null qualifier selects the definition registered without a name.
   */
  override fun invoke(scope: Scope, holder: ParametersHolder): CheckActiveBundlesUseCase {
    return CheckActiveBundlesUseCase(
      scope.get<BundleRepository>(BundleRepository::class, null, null)
    )
  }
}
