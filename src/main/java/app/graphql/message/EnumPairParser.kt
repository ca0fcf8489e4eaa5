/*
 * Builds a Message2.AsAnnouncement from two required strings and a third required string. The
 * third is matched to a StorageMode constant by scanning values() for an equal rawValue.
 */
package app.graphql.message

import app.graphql.model.StorageMode
import com.apollographql.apollo.api.internal.ResponseReader

object EnumPairParser : (ResponseReader) -> Message2.AsAnnouncement {
    override fun invoke(reader: ResponseReader): Message2.AsAnnouncement {
        return Message2.AsAnnouncement(
            reader.readString(Message2.AsAnnouncement.fields[0])!!,
            reader.readString(Message2.AsAnnouncement.fields[1])!!,
            reader.readString(Message2.AsAnnouncement.fields[2])!!.let { rawValue ->
                // Raw values without a matching constant fall back to UNKNOWN__
                StorageMode.values().firstOrNull { it.rawValue == rawValue } ?: StorageMode.UNKNOWN__
            }
        )
    }
}
