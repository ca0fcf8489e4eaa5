/*
 * Reads a Message2.Button22 from one required string and three fragments, each parsed by its own
 * TripleStringReader reader.
 */
package app.graphql.message

import com.apollographql.apollo.api.internal.ResponseReader

object ItemMapper : Function1<ResponseReader, Message2.Button22> {
    override fun invoke(reader: ResponseReader): Message2.Button22 {
        val fields = Message2.Button22.fields
        // The fragment results are passed to the constructor without any !! check.
        return Message2.Button22(
                reader.readString(fields[0])!!,
                reader.readFragment(fields[1], TripleStringReader),
                reader.readFragment(fields[2], TripleStringReader2),
                reader.readFragment(fields[3], TripleStringReader3))
    }
}
