/*
 * Contract for obtaining an ApolloClient and for calling invalidate() on it.
 */
package app.graphql.clients;

import com.apollographql.apollo.ApolloClient;

public interface ApolloClientHolder {
    ApolloClient getApolloClient();

    void invalidate();
}
