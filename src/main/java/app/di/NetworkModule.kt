/*
 * Koin module that builds four OkHttp singletons which differ only in their interceptors: one with
 * logging alone, one that adds AccessTokenQueryInterceptor for the web socket, and two that add
 * AuthorizationHeaderInterceptor. Each client is registered under its own HttpClientQualifier
 * name, so a consumer must request the matching qualifier to get the right one. The interceptors
 * are themselves singletons that the clients share. The remaining bindings register definition
 * values under interface types.
 */
package app.di

import app.chat.endpoints.ErrorMapper
import app.chat.network.FileRestService
import app.graphql.clients.ApolloClientHolder
import app.graphql.clients.ApolloClientProvider
import chat.request.ApolloRequestFactory
import network.auth.AccessTokenQueryInterceptor
import network.auth.AuthorizationHeaderInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.qualifier.named
import org.koin.dsl.module

object NetworkModule {
    val networkModule = module {
        // This one logging interceptor instance is shared by all four clients below.
        single {
            HttpLoggingInterceptor()
        }

        single {
            AccessTokenQueryInterceptor(getAuthorizationTokenUseCase = get())
        }

        single {
            AuthorizationHeaderInterceptor(getAuthorizationTokenUseCase = get())
        }

        single(qualifier = named(HttpClientQualifier.GRAPHQL_NOT_AUTHENTICATED)) {
            OkHttpClient.Builder()
                .addInterceptor(get<HttpLoggingInterceptor>())
                .build()
        }

        single(qualifier = named(HttpClientQualifier.GRAPHQL_AUTHENTICATED_WEB_SOCKET)) {
            // The token interceptor is added before the logger, and OkHttp runs application
            // interceptors in the order they are added, so the logged requests already show its
            // changes.
            OkHttpClient.Builder()
                .addInterceptor(get<AccessTokenQueryInterceptor>())
                .addInterceptor(get<HttpLoggingInterceptor>())
                .build()
        }

        single(qualifier = named(HttpClientQualifier.GRAPHQL_AUTHENTICATED)) {
            OkHttpClient.Builder()
                .addInterceptor(get<AuthorizationHeaderInterceptor>())
                .addInterceptor(get<HttpLoggingInterceptor>())
                .build()
        }

        // This has the same setup as the authenticated GraphQL client, but it is a separate
        // instance under its own qualifier.
        single(qualifier = named(HttpClientQualifier.REST_AUTHENTICATED)) {
            OkHttpClient.Builder()
                .addInterceptor(get<AuthorizationHeaderInterceptor>())
                .addInterceptor(get<HttpLoggingInterceptor>())
                .build()
        }

        factory<ApolloRequestFactory>(definition = FactoryServiceDefinition.instance)

        factory<FileRestService>(definition = RestClientDefinition.instance)

        single<ApolloClientHolder>(definition = NotAuthenticatedGraphqlClientFactory)

        single<ApolloClientProvider>(definition = AuthenticatedGraphqlClientFactory)

        factory<ErrorMapper>(definition = AccountStoreFactory)
    }
}
