/*
 * Reads one list element as an object through ThreeObjectReader, and throws if the element is
 * null.
 */
package app.graphql.message

import com.apollographql.apollo.api.internal.ResponseReader

object ListItemParser : (ResponseReader.ListItemReader) -> Message2.Button1 {
    override fun invoke(reader: ResponseReader.ListItemReader): Message2.Button1 {
        return reader.readObject(ThreeObjectReader)!!
    }
}
