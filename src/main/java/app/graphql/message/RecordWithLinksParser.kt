/*
 * Builds a Message2.Button4 from a required string at fields[0] and three fragments read with
 * TripleLinkParser, TripleLinkAltParser and AltTripleRecordParser.
 */
package app.graphql.message

import com.apollographql.apollo.api.internal.ResponseReader

object RecordWithLinksParser : (ResponseReader) -> Message2.Button4 {
    override fun invoke(reader: ResponseReader): Message2.Button4 {
        // The fragment results are passed on without !!, so each of them may be null.
        return Message2.Button4(
            reader.readString(Message2.Button4.fields[0])!!,
            reader.readFragment(Message2.Button4.fields[1], TripleLinkParser),
            reader.readFragment(Message2.Button4.fields[2], TripleLinkAltParser),
            reader.readFragment(Message2.Button4.fields[3], AltTripleRecordParser)
        )
    }
}
