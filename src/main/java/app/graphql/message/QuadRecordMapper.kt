/*
 * Reads a Message2.AsCallButtonTemplate from four string fields, taken in the index order of its
 * fields array.
 */
package app.graphql.message

import com.apollographql.apollo.api.internal.ResponseReader

object QuadRecordMapper : Function1<ResponseReader, Message2.AsCallButtonTemplate> {
    override fun invoke(reader: ResponseReader): Message2.AsCallButtonTemplate {
        val fields = Message2.AsCallButtonTemplate.fields
        // The argument order must follow the fields indices, and a null value in any field throws
        // at its !!.
        return Message2.AsCallButtonTemplate(
                reader.readString(fields[0])!!,
                reader.readString(fields[1])!!,
                reader.readString(fields[2])!!,
                reader.readString(fields[3])!!)
    }
}
