/*
 * Assembles a CognitoHandler from the Koin-resolved user pool, credentials provider, open service
 * and qualified version name, plus the Android context.
 */
package eu.cyrotix.conn.di

import eu.cyrotix.conn.repos.CognitoHandler
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object CognitoHandlerDefinition : (Scope, ParametersHolder) -> CognitoHandler {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CognitoHandler {
        // versionName needs a definition registered under the "versionName" qualifier, because a
        // lookup by type alone won't match it.
        return CognitoHandler(userPool = scope.get(), credentialsProvider = scope.get(), context = scope.androidContext(), versionName = scope.get(qualifier = named("versionName")), openService = scope.get())
    }

}
