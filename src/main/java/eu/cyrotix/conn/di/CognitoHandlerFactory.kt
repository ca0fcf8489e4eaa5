/*
 * Builds the CognitoHandler for Koin from the scope's Cognito user pool, its caching credentials
 * provider, the Android context, the string qualified as "versionName" and the OpenService.
 * LoginRepositoryFactory requests this same handler type and casts it to LoginRepository.
 */
package eu.cyrotix.conn.di

import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
import eu.cyrotix.conn.repos.CognitoHandler
import eu.cyrotix.conn.service.OpenService
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal class CognitoHandlerFactory : Function2<Scope, ParametersHolder, CognitoHandler> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CognitoHandler {
        // androidContext() reads the Context given to Koin at start-up and throws if none was set,
        // so this handler can't be built without one.
        return CognitoHandler(
            scope.get<CognitoUserPool>(),
            scope.get<CognitoCachingCredentialsProvider>(),
            scope.androidContext(),
            // named(name) builds Koin's string qualifier for the named definition
            scope.get<String>(named("versionName")),
            scope.get<OpenService>()
        )
    }

    companion object {
        val cognitoHandlerFactory = CognitoHandlerFactory()
    }
}
