/*
 * Builds a MessagesQuery.Edge by reading the cursor string and then the node object from
 * Edge.RESPONSE_FIELDS, with SignupResultMapper decoding the node. If either value is missing, the
 * !! throws.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

object ItemWithStatusMapper : Function1<ResponseReader, MessagesQuery.Edge> {
  override fun invoke(reader: ResponseReader): MessagesQuery.Edge {
    val edge = MessagesQuery.Edge.Companion

    val edgeFields = MessagesQuery.Edge.RESPONSE_FIELDS

    val cursor = reader.readString(edgeFields[0])!!

    val node = reader.readObject(edgeFields[1], SignupResultMapper)!!

    return MessagesQuery.Edge(cursor, node)
  }
}
