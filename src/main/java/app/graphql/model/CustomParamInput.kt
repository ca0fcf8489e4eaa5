/*
 * GraphQL input carrying one name/value pair, serialized through PairInputMarshaller.
 */
package app.graphql.model

import com.apollographql.apollo.api.InputType

data class CustomParamInput(val name: String, val value: String) : InputType {
    override fun marshaller() = PairInputMarshaller(this)
}
