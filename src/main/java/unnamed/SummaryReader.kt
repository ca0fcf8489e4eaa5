package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import app.graphql.model.FileType

/**
 * Maps the file branch of a SendFileMutation payload into AsFile. __typename, id, url and type are
 * required and throw on null. type becomes a FileType by rawValue, with UNKNOWN__ when nothing
 * matches. dimensions is read by TripleReader2 and may be null.
 */
object SummaryReader : Function1<ResponseReader, SendFileMutation.AsFile> {

  override fun invoke(reader: ResponseReader): SendFileMutation.AsFile {
    val __typename = reader.readString(SendFileMutation.AsFile.RESPONSE_FIELDS[0])!!
    val id = reader.readString(SendFileMutation.AsFile.RESPONSE_FIELDS[1])!!
    val url = reader.readString(SendFileMutation.AsFile.RESPONSE_FIELDS[2])!!
    val type = reader.readString(SendFileMutation.AsFile.RESPONSE_FIELDS[3])!!
    val dimensions = reader.readObject(SendFileMutation.AsFile.RESPONSE_FIELDS[4], TripleReader2)

    return SendFileMutation.AsFile(__typename, id, url,
        FileType.values().firstOrNull { it.rawValue == type } ?: FileType.UNKNOWN__, dimensions)

  }
}
