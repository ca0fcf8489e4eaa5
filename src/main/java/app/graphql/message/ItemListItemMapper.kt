/*
 * Lets a list of objects be read as Message2.Button22 values by delegating each entry to
 * ItemMapper.
 */
package app.graphql.message

import com.apollographql.apollo.api.internal.ResponseReader

object ItemListItemMapper : Function1<ResponseReader.ListItemReader, Message2.Button22> {
    override fun invoke(reader: ResponseReader.ListItemReader): Message2.Button22 =
            reader.readObject(ItemMapper)
}
