/*
 * Adapts Apollo calls to coroutines: each extension awaits the response, then either returns its
 * typed data or throws.
 */
package app.data.repository

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.coroutines.await

// Awaits the call and returns its data, failing when the response has errors or no data.
suspend fun <D : Operation.Data, T, V : Operation.Variables> ApolloClient.executeMutation(mutation: Mutation<D, T, V>): T =
    this@executeMutation.mutate(mutation).await().let { response ->
        when {
            // Errors are checked first, so a response that carries both errors and data still
            // throws. The thrown value is a plain Throwable, which a catch of Exception will not
            // intercept.
            response.hasErrors() -> throw Throwable("Response has errors")
            response.data != null -> response.data ?: throw Throwable("Response has no data")
            else -> throw Throwable("Response has no data")
        }
    }

/**
 * Same contract as executeMutation, applied to queries.
 */
suspend fun <D : Operation.Data, T, V : Operation.Variables> ApolloClient.executeQuery(query: Query<D, T, V>): T =
    this@executeQuery.query(query).await().let { response ->
        when {
            response.hasErrors() -> throw Throwable("Response has errors")
            response.data != null -> response.data ?: throw Throwable("Response has no data")
            else -> throw Throwable("Response has no data")
        }
    }
