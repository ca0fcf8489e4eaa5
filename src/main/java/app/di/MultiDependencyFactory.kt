/*
 * Koin definition that builds a ConversationFileUploadUseCase from three dependencies resolved by
 * type from the scope: conversation repository, session data repository and file helper.
 */
package app.di

import app.wiring.ConversationFileUploadUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MultiDependencyFactory  : (Scope, ParametersHolder)-> ConversationFileUploadUseCase {
    override fun invoke(p1: Scope, p2: ParametersHolder): ConversationFileUploadUseCase {
        return ConversationFileUploadUseCase(
            conversationRepository = p1.get(),
            sessionDataRepository = p1.get(),
            fileHelper = p1.get()
        )
    }
}
