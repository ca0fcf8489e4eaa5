/*
 * Reads a Messages result from an Apollo ResponseReader by field position: a required typename, a
 * custom-typed total count, and an edge list parsed by ItemListReader.
 */
package unnamed

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object ConversationMessageReader : Function1<ResponseReader, MessagesQuery.Messages> {
    override fun invoke(reader: ResponseReader): MessagesQuery.Messages {
        val RESPONSE_FIELDS = MessagesQuery.Messages.RESPONSE_FIELDS
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val queryTotalCount = reader.readCustomType<Any>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        val edges = reader.readList(RESPONSE_FIELDS[2], ItemListReader)
        // The list and each of its elements are asserted non-null, so a null from the reader
        // throws NullPointerException.
        val edgeList= edges!!.map { it!!}
        return MessagesQuery.Messages(__typename,queryTotalCount, edgeList)
    }
}
