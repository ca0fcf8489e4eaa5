/*
 * Maps two GraphQL scalar type names to Kotlin classes: ID to String, Long to Any.
 */
package app.graphql.model

import com.apollographql.apollo.api.ScalarType

enum class CustomScalarType : ScalarType {
    ID {
        override fun typeName() = "ID"
        override fun className() = "kotlin.String"
    },
    LONG {
        override fun typeName() = "Long"
        override fun className() = "kotlin.Any"
    };
}
