/*
 * Reads a Message2.Dimensions1 from one string and two integers taken from fields 0 to 2.
 */
package app.graphql.message

import com.apollographql.apollo.api.internal.ResponseReader

object IntPairRecordMapper : Function1<ResponseReader, Message2.Dimensions1> {
    override fun invoke(reader: ResponseReader): Message2.Dimensions1 {
        val fields = Message2.Dimensions1.fields
        // Each value is required, so a null at any index throws at its !!.
        return Message2.Dimensions1(
                reader.readString(fields[0])!!,
                reader.readInt(fields[1])!!.toInt(),
                reader.readInt(fields[2])!!.toInt())
    }
}
