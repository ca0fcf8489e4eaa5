/*
 * Builds a Message2.AsUrlButtonTemplate from four required strings read at fields 0 to 3. The
 * arguments are positional, so their order must match the constructor's, and any null throws.
 */
package app.graphql.message

import com.apollographql.apollo.api.internal.ResponseReader

object QuadStringParser : (ResponseReader) -> Message2.AsUrlButtonTemplate {
    override fun invoke(reader: ResponseReader): Message2.AsUrlButtonTemplate {
        return Message2.AsUrlButtonTemplate(
            reader.readString(Message2.AsUrlButtonTemplate.fields[0])!!,
            reader.readString(Message2.AsUrlButtonTemplate.fields[1])!!,
            reader.readString(Message2.AsUrlButtonTemplate.fields[2])!!,
            reader.readString(Message2.AsUrlButtonTemplate.fields[3])!!
        )
    }
}
