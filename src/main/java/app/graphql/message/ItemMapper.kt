package app.graphql.message

import com.apollographql.apollo.api.internal.ResponseReader

object ItemMapper : Function1<ResponseReader, Message2.Button22> {
    override fun invoke(reader: ResponseReader): Message2.Button22 {
        val fields = Message2.Button22.fields
        // Only the first field is forced non-null, and the three nested values are passed on as
        // returned.
        return Message2.Button22(
                reader.readString(fields[0])!!,
                reader.a(fields[1], ObjectRecordParser),
                reader.a(fields[2], ObjectRecord2Parser),
                reader.a(fields[3], ObjectRecord1Parser))
    }
}
