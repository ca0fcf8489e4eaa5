package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.functions.Function1

object TripleReader : Function1<ResponseReader, SendFileMutation.Author> {

  override fun invoke(reader: ResponseReader): SendFileMutation.Author {

    val __typename = reader.g(SendFileMutation.Author.FIELDS[0])!!
    val appId = reader.g(SendFileMutation.Author.FIELDS[1])!!
    // Unlike the fields above, userId may be null; the others throw on null.
    val userId = reader.g(SendFileMutation.Author.FIELDS[2])

    return SendFileMutation.Author(__typename, appId, userId)


  }
}
