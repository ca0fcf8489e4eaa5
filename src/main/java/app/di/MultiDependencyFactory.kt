package app.di

import app.wiring.ConversationFileUploadUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * All three dependencies must be registered in p1, or resolution fails when this builds.
 */
object MultiDependencyFactory  : (Scope, ParametersHolder)-> Any {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        return ConversationFileUploadUseCase(
            remoteApi = p1.get(),
            sessionStore = p1.get(),
            fileHelper = p1.get()
        )
    }
}
