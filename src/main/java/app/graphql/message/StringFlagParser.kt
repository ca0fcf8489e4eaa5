/*
 * Builds a Message2.AsTypingOn from a required string at fields[0] and a required Boolean at
 * fields[1], and a null in either throws.
 */
package app.graphql.message

import com.apollographql.apollo.api.internal.ResponseReader

object StringFlagParser : (ResponseReader) -> Message2.AsTypingOn {
    override fun invoke(reader: ResponseReader): Message2.AsTypingOn {
        return Message2.AsTypingOn(
            reader.readString(Message2.AsTypingOn.fields[0])!!,
            reader.readBoolean(Message2.AsTypingOn.fields[1])!!
        )
    }
}
