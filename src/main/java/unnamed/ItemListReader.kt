/*
 * Reads one list element as an object through ItemWithStatusMapper and returns it as a
 * MessagesQuery.Edge.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

object ItemListReader : Function1<ResponseReader.ListItemReader, MessagesQuery.Edge> {
  override fun invoke(reader: ResponseReader.ListItemReader): MessagesQuery.Edge {
    return reader.readObject(ItemWithStatusMapper) as MessagesQuery.Edge
  }
}
