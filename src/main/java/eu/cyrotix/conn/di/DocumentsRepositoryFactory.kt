/*
 * Builds a DocumentsRepositoryImpl for Koin from the scope's DocumentService and the Android
 * context that Koin was started with.
 */
package eu.cyrotix.conn.di

import eu.cyrotix.conn.repos.DocumentsRepositoryImpl
import eu.cyrotix.conn.service.DocumentService
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class DocumentsRepositoryFactory :
    Function2<Scope, ParametersHolder, DocumentsRepositoryImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DocumentsRepositoryImpl {
        // androidContext() throws when Koin was started without an Android context, so creating
        // this repository fails in that case.
        return DocumentsRepositoryImpl(scope.get<DocumentService>(), scope.androidContext())
    }

    companion object {
        val documentsRepositoryFactory = DocumentsRepositoryFactory()
    }
}
