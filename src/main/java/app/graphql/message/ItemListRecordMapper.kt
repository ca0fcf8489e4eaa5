/*
 * Reads a Message2.AsImageTemplate from two required strings, an object read by
 * IntPairRecordMapper and a list of buttons.
 */
package app.graphql.message

import com.apollographql.apollo.api.internal.ResponseReader

object ItemListRecordMapper : Function1<ResponseReader, Message2.AsImageTemplate> {
    override fun invoke(reader: ResponseReader): Message2.AsImageTemplate {
        val fields = Message2.AsImageTemplate.fields
        return Message2.AsImageTemplate(
                reader.readString(fields[0])!!,
                reader.readString(fields[1])!!,
                reader.readObject(fields[2], IntPairRecordMapper),
                reader.readList(fields[3], ItemListItemMapper)!!.map { it!! })
    }
}
