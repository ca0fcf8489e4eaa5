package app.di

/**
 * Names the OkHttp clients of the chat's network module.
 */
enum class HttpClientQualifier {
    GRAPHQL_NOT_AUTHENTICATED,
    GRAPHQL_AUTHENTICATED,
    GRAPHQL_AUTHENTICATED_WEB_SOCKET,
    REST_AUTHENTICATED,
}
