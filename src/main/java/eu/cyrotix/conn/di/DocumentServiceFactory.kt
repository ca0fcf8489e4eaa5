/*
 * Turns the scope's shared Retrofit into a DocumentService implementation on each invocation, so
 * document calls share its base URL, client and converters; parameters are ignored.
 */
package eu.cyrotix.conn.di

import eu.cyrotix.conn.service.DocumentService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

class DocumentServiceFactory : Function2<Scope, ParametersHolder, DocumentService> {
    override fun invoke(p1: Scope, p2: ParametersHolder): DocumentService {
        val retrofit = p1.get<Retrofit>()
        return retrofit.create(DocumentService::class.java)
    }

    companion object {
        val instance = DocumentServiceFactory()
    }
}
