package app.di

import app.chat.endpoints.ChatUrls
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AccountStoreFactory : Function2<Scope, ParametersHolder, ChatUrls> {
    override fun invoke(scope: Scope, params: ParametersHolder): ChatUrls {
        // ChatUrls takes only the Context from the scope, and the parameters are ignored.
        return ChatUrls(scope.get())
    }
}
