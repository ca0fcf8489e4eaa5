/*
 * Reads a Message2.Dimensions from one string and two integers taken from fields 0 to 2.
 */
package app.graphql.message

import com.apollographql.apollo.api.internal.ResponseReader

object ScoreRecordMapper : Function1<ResponseReader, Message2.Dimensions> {
    override fun invoke(reader: ResponseReader): Message2.Dimensions {
        val fields = Message2.Dimensions.fields
        // Each value is required, so a null at any index throws at its !!.
        return Message2.Dimensions(
                reader.readString(fields[0])!!,
                reader.readInt(fields[1])!!.toInt(),
                reader.readInt(fields[2])!!.toInt())
    }
}
