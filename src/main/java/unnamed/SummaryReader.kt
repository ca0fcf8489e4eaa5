package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.functions.Function1
import app.graphql.model.FileType

object SummaryReader : Function1<ResponseReader, SendFileMutation.AsFile> {

  override fun invoke(reader: ResponseReader): SendFileMutation.AsFile {
    val __typename = reader.g(SendFileMutation.AsFile.FIELDS[0])!!
    val id = reader.g(SendFileMutation.AsFile.FIELDS[1])!!
    val url = reader.g(SendFileMutation.AsFile.FIELDS[2])!!
    val type = reader.g(SendFileMutation.AsFile.FIELDS[3])!!
    // Only dimensions may be null here.
    val dimensions = reader.c(SendFileMutation.AsFile.FIELDS[4], TripleReader2)

    // Type strings matching no FileType rawValue become UNKNOWN__ rather than failing the whole
    // parse.
    return SendFileMutation.AsFile(__typename, id, url,
        FileType.values().firstOrNull { it.rawValue == type } ?: FileType.UNKNOWN__, dimensions)

  }
}
