/*
 * Builds a Message2.AsCarouselTemplate from a ResponseReader by reading fields in index order: a
 * string, an ImageOrientation matched by its raw value, and a list whose entries are parsed by
 * ListedRecordItemParser.
 */
package app.graphql.message

import app.graphql.model.ImageOrientation
import com.apollographql.apollo.api.internal.ResponseReader

object EnumListRecordMapper : Function1<ResponseReader, Message2.AsCarouselTemplate> {
    override fun invoke(reader: ResponseReader): Message2.AsCarouselTemplate {
        val fields = Message2.AsCarouselTemplate.fields
        // A raw value that matches no ImageOrientation becomes UNKNOWN__, while a null field or
        // null list entry throws at its !!.
        return Message2.AsCarouselTemplate(
                reader.readString(fields[0])!!,
                reader.readString(fields[1])!!.let { ImageOrientation.values().find { item -> item.rawValue == it } ?: ImageOrientation.UNKNOWN__ },
                reader.readList(fields[2], ListedRecordItemParser)!!.map { it!! })
    }
}
