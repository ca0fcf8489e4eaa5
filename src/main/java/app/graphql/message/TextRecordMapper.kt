/*
 * Reads a Message2.AsActionButtonUrl from three string fields, taken in the index order of its
 * fields array.
 */
package app.graphql.message

import com.apollographql.apollo.api.internal.ResponseReader

object TextRecordMapper : Function1<ResponseReader, Message2.AsActionButtonUrl> {
    override fun invoke(reader: ResponseReader): Message2.AsActionButtonUrl {
        val fields = Message2.AsActionButtonUrl.fields
        // A null value at any of the three indices throws at its !!.
        return Message2.AsActionButtonUrl(
                reader.readString(fields[0])!!,
                reader.readString(fields[1])!!,
                reader.readString(fields[2])!!)
    }
}
