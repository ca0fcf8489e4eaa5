/*
 * Loads the widget configuration from the GraphQL backend: it builds the config query, runs it on
 * the IO dispatcher and maps the data into a WidgetConfig.
 */
package app.data.repository

import app.graphql.clients.ApolloClientProvider
import app.graphql.mapping.ApolloObjectsMapper
import app.model.WidgetConfig
import chat.request.ApolloRequestFactory
import app.dispatchers.DispatchersProvider
import kotlinx.coroutines.withContext
import app.repository.ConfigProvider

class ConfigurationRepositoryImpl(
    private val apolloClientProvider: ApolloClientProvider,
    private val apolloRequestFactory: ApolloRequestFactory,
    private val apolloObjectsMapper: ApolloObjectsMapper,
    private val dispatchersProvider: DispatchersProvider
) : ConfigProvider {

    /**
     * A failed or empty response throws from executeQuery rather than yielding null, so a null
     * result can only come from the mapper.
     */
    override suspend fun getConfig(): WidgetConfig? = withContext(dispatchersProvider.io()) {
        apolloObjectsMapper.mapWidgetConfig(
            apolloClientProvider.getApolloClient().executeQuery(apolloRequestFactory.widgetConfigQuery())
        )
    }
}
