/*
 * Same two-call contract as ApolloClientHolder: hand out an ApolloClient, and accept invalidate().
 */
package app.graphql.clients;

import com.apollographql.apollo.ApolloClient;

public interface ApolloClientProvider {
    ApolloClient getApolloClient();

    void invalidate();
}
