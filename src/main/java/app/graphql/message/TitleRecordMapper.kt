/*
 * Reads a Message2.AsActionButtonCall from three string fields, taken in the index order of its
 * fields array.
 */
package app.graphql.message

import com.apollographql.apollo.api.internal.ResponseReader

object TitleRecordMapper : Function1<ResponseReader, Message2.AsActionButtonCall> {
    override fun invoke(reader: ResponseReader): Message2.AsActionButtonCall {
        val fields = Message2.AsActionButtonCall.fields
        // A null value at any of the three indices throws at its !!.
        return Message2.AsActionButtonCall(
                reader.readString(fields[0])!!,
                reader.readString(fields[1])!!,
                reader.readString(fields[2])!!)
    }
}
