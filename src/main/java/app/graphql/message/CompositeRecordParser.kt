/*
 * Builds a Message2.Button3 from a required string at fields[0] and three fragments read with
 * StringTripleParser, KeyTripleParser and TripleStringReader4, in that order.
 */
package app.graphql.message

import com.apollographql.apollo.api.internal.ResponseReader

object CompositeRecordParser : (ResponseReader) -> Message2.Button3 {
    override fun invoke(reader: ResponseReader): Message2.Button3 {
        // The fragment reads have no !!, so the last three arguments may be null.
        return Message2.Button3(
            reader.readString(Message2.Button3.fields[0])!!,
            reader.readFragment(Message2.Button3.fields[1], StringTripleParser),
            reader.readFragment(Message2.Button3.fields[2], KeyTripleParser),
            reader.readFragment(Message2.Button3.fields[3], TripleStringReader4)
        )
    }
}
