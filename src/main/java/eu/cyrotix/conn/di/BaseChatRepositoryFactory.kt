/*
 * Builds a BaseChatRepositoryImpl for Koin by resolving a BaseCognitoHandler from the calling
 * scope and handing it to the constructor.
 */
package eu.cyrotix.conn.di

import eu.cyrotix.base.conn.repository.BaseChatRepositoryImpl
import eu.cyrotix.base.conn.repository.BaseCognitoHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class BaseChatRepositoryFactory : Function2<Scope, ParametersHolder, BaseChatRepositoryImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BaseChatRepositoryImpl {
        return BaseChatRepositoryImpl(scope.get<BaseCognitoHandler>())
    }

    companion object {
        /**
         * This single instance is stateless and is meant to be given to a Koin definition.
         */
        val baseChatRepositoryFactory = BaseChatRepositoryFactory()
    }
}
