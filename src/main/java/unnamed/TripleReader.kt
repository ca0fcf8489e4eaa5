package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads SendFileMutation.Author in RESPONSE_FIELDS order. __typename and appId are required and
 * throw NullPointerException when absent, while userId stays nullable and is passed through as
 * read.
 */
object TripleReader : Function1<ResponseReader, SendFileMutation.Author> {

  override fun invoke(reader: ResponseReader): SendFileMutation.Author {

    val __typename = reader.readString(SendFileMutation.Author.RESPONSE_FIELDS[0])!!
    val appId = reader.readString(SendFileMutation.Author.RESPONSE_FIELDS[1])!!
    val userId = reader.readString(SendFileMutation.Author.RESPONSE_FIELDS[2])

    return SendFileMutation.Author(__typename, appId, userId)


  }
}
