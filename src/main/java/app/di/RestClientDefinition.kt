/*
 * Koin definition that builds a ChatFileUploader from an OkHttpClient, the SessionHolder and the
 * ErrorMapper found in the scope.
 */
package app.di

import app.chat.endpoints.ErrorMapper
import app.auth.SessionHolder
import app.chat.network.ChatFileUploader
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

class RestClientDefinition : Function2<Scope, ParametersHolder, ChatFileUploader> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChatFileUploader {
        return ChatFileUploader(
            scope.get<OkHttpClient>(qualifier = named(HttpClientQualifier.REST_AUTHENTICATED)),
            scope.get<SessionHolder>(),
            scope.get<ErrorMapper>(),
        )
    }

    companion object {
        val instance: RestClientDefinition = RestClientDefinition()
    }
}
