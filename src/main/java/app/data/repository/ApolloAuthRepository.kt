/*
 * Performs the remote authentication calls over GraphQL. Each method builds a mutation through the
 * request factory, runs it with executeMutation on the client from the holder, and turns the
 * response into a domain value with the mapper. All three switch to the IO dispatcher, so callers
 * only suspend and never block their own thread. Failures from executeMutation reach the caller as
 * a Throwable, since nothing is caught here.
 */
package app.data.repository

import app.graphql.clients.ApolloClientHolder
import app.graphql.mapping.ApolloObjectsMapper
import app.model.Credentials
import app.repository.AuthRemoteService
import chat.request.ApolloRequestFactory
import app.dispatchers.DispatchersProvider
import kotlinx.coroutines.withContext

class ApolloAuthRepository(
    private val apolloClientProvider: ApolloClientHolder,
    private val apolloRequestFactory: ApolloRequestFactory,
    private val apolloObjectsMapper: ApolloObjectsMapper,
    private val dispatchersProvider: DispatchersProvider
) : AuthRemoteService {

    /**
     * Sign-up path; the Credentials it returns are the same type that verifyToken later takes.
     */
    override suspend fun fetchToken(
        instanceId: String,
        authorId: String
    ): Credentials = withContext(dispatchersProvider.io()) {
        val signUpMutation = apolloRequestFactory.signUpMutation(instanceId, authorId)
        apolloObjectsMapper.mapCredentials(
            (
                    apolloClientProvider.getApolloClient()
                        .executeMutation(signUpMutation)
                    )
        )
    }

    override suspend fun verifyToken(
        instanceId: String,
        credentials: Credentials
    ): String = withContext(dispatchersProvider.io()) {
        // Only the userId and password fields of the credentials feed the sign-in mutation, and
        // the result is reduced to a token string.
        val signInMutation = apolloRequestFactory.signInMutationWithToken(
            instanceId, credentials.userId, credentials.userId, credentials.password
        )
        apolloObjectsMapper.mapToken(
            (
                    apolloClientProvider.getApolloClient()
                        .executeMutation(signInMutation)
                    )
        )
    }

    override suspend fun registerUser(
        instanceId: String,
        authorId: String,
        authType: String,
        authToken: String
    ): String = withContext(dispatchersProvider.io()) {
        val signInMutation = apolloRequestFactory.signInMutation(
            instanceId, authorId, authType, authToken
        )
        apolloObjectsMapper.mapToken(
            (
                    apolloClientProvider.getApolloClient()
                        .executeMutation(signInMutation)
                    )
        )
    }
}
