/*
 * Builds a Message2.Metadata from seven strings read in fields order. The first three are required
 * and throw on null, and the last four are passed on as possibly null.
 */
package app.graphql.message

import com.apollographql.apollo.api.internal.ResponseReader

object SevenFieldParser : (ResponseReader) -> Message2.Metadata {
    override fun invoke(reader: ResponseReader): Message2.Metadata {
        return Message2.Metadata(
            reader.readString(Message2.Metadata.fields[0])!!,
            reader.readString(Message2.Metadata.fields[1])!!,
            reader.readString(Message2.Metadata.fields[2])!!,
            reader.readString(Message2.Metadata.fields[3]),
            reader.readString(Message2.Metadata.fields[4]),
            reader.readString(Message2.Metadata.fields[5]),
            reader.readString(Message2.Metadata.fields[6])
        )
    }
}
