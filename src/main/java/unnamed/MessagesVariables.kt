/*
 * Exposes MessagesQuery's conversation id, offset and page size as its GraphQL variables. They
 * come both as a name-to-value map in declaration order and as a marshaller that writes each value
 * with its type.
 */
package unnamed

import app.graphql.model.CustomScalarType
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * The variables of MessagesQuery, named as the document declares them.
 */
class MessagesVariables(private val query: MessagesQuery) : Operation.Variables() {
  override fun valueMap(): Map<String, Any?> = linkedMapOf(
      "conversationId" to query.conversationId,
      "offset" to query.offset,
      "entriesPerPage" to query.entriesPerPage)

  override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      writer.writeString("conversationId", query.conversationId)
      // The offset is written as the custom LONG scalar, not as an int.
      writer.writeCustom("offset", CustomScalarType.LONG, query.offset)
      writer.writeInt("entriesPerPage", query.entriesPerPage)
    }
  }
}
