package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads SendFileMutation.Payload: first the required __typename, then the AsFile fragment through
 * readFragment with SummaryReader. _asFile is left null when the reader returns no fragment.
 */
object WrapperReader : Function1<ResponseReader, SendFileMutation.Payload> {

  override fun invoke(reader: ResponseReader): SendFileMutation.Payload {

    val __typename = reader.readString(SendFileMutation.Payload.RESPONSE_FIELDS[0])!!
    val _asFile = reader.readFragment(SendFileMutation.Payload.RESPONSE_FIELDS[1], SummaryReader)

    return SendFileMutation.Payload(__typename, _asFile)

  }
}
