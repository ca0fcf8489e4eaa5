/*
 * Builds an ApolloChatRepository for Koin from five dependencies in the scope. Each is bound by
 * name to a constructor parameter and looked up by that parameter's type, and the
 * ParametersHolder, named it, is unused.
 */
package app.di

import app.data.repository.ApolloChatRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ServiceFactoryWithDeps : Function2<Scope, ParametersHolder, ApolloChatRepository> {
    override fun invoke(factory: Scope, it: ParametersHolder): ApolloChatRepository =
        ApolloChatRepository(
            apolloClientProvider = factory.get(),
            apolloRequestFactory = factory.get(),
            apolloObjectsMapper = factory.get(),
            fileRestService = factory.get(),
            dispatchersProvider = factory.get(),
        )
}
