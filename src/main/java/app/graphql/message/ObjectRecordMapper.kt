/*
 * Reads a Message2.AsFile from four required strings and a nested Message2.Dimensions object
 * parsed by ScoreRecordMapper.
 */
package app.graphql.message

import app.graphql.model.FileType
import com.apollographql.apollo.api.internal.ResponseReader

object ObjectRecordMapper : Function1<ResponseReader, Message2.AsFile> {
    override fun invoke(reader: ResponseReader): Message2.AsFile {
        val fields = Message2.AsFile.fields
        return Message2.AsFile(
                reader.readString(fields[0])!!,
                reader.readString(fields[1])!!,
                reader.readString(fields[2])!!,
                reader.readString(fields[3])!!.let { FileType.values().find { item -> item.rawValue == it } ?: FileType.UNKNOWN__ },
                reader.readObject(fields[4], ScoreRecordMapper))
    }
}
