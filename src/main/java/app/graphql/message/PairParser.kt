/*
 * Builds a Message2.AsText from two required strings read at fields 0 and 1, and a null in either
 * throws.
 */
package app.graphql.message

import com.apollographql.apollo.api.internal.ResponseReader

object PairParser : (ResponseReader) -> Message2.AsText {
    override fun invoke(reader: ResponseReader): Message2.AsText {
        return Message2.AsText(
            reader.readString(Message2.AsText.fields[0])!!,
            reader.readString(Message2.AsText.fields[1])!!
        )
    }
}
