/*
 * Reads SendFileMutation.Dimensions by RESPONSE_FIELDS index, first a string and then width and
 * height as ints; any null value fails with NullPointerException through !!.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

object TripleReader2 : Function1<ResponseReader, SendFileMutation.Dimensions> {
  override fun invoke(reader: ResponseReader): SendFileMutation.Dimensions {
    val volumes = reader.readString(SendFileMutation.Dimensions.RESPONSE_FIELDS[0])!!
    val width = reader.readInt(SendFileMutation.Dimensions.RESPONSE_FIELDS[1])!!
    val height = reader.readInt(SendFileMutation.Dimensions.RESPONSE_FIELDS[2])!!
    return SendFileMutation.Dimensions(volumes, width, height)
  }
}
