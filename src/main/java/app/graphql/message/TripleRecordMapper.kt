/*
 * Reads a Message2.AsActionButtonDefault from three string fields, taken in the index order of its
 * fields array.
 */
package app.graphql.message

import com.apollographql.apollo.api.internal.ResponseReader

object TripleRecordMapper : Function1<ResponseReader, Message2.AsActionButtonDefault> {
    override fun invoke(reader: ResponseReader): Message2.AsActionButtonDefault {
        val fields = Message2.AsActionButtonDefault.fields
        // A null value at any of the three indices throws at its !!.
        return Message2.AsActionButtonDefault(
                reader.readString(fields[0])!!,
                reader.readString(fields[1])!!,
                reader.readString(fields[2])!!)
    }
}
