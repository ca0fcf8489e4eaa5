/*
 * Builds a Message2.AsActionButtonCall3 from three required strings at fields 0 to 2.
 * RecordWithLinksParser reads it as Button4's third fragment, and a null throws.
 */
package app.graphql.message

import com.apollographql.apollo.api.internal.ResponseReader

object AltTripleRecordParser : (ResponseReader) -> Message2.AsActionButtonCall3 {
    override fun invoke(reader: ResponseReader): Message2.AsActionButtonCall3 {
        return Message2.AsActionButtonCall3(
            reader.readString(Message2.AsActionButtonCall3.fields[0])!!,
            reader.readString(Message2.AsActionButtonCall3.fields[1])!!,
            reader.readString(Message2.AsActionButtonCall3.fields[2])!!
        )
    }
}
