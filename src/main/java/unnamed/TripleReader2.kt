package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

object TripleReader2 : Function1<ResponseReader, SendFileMutation.Dimensions> {
  override fun invoke(reader: ResponseReader): SendFileMutation.Dimensions {
    // Read in FIELDS order 0 to 2; any null value throws NullPointerException before construction.
    val volumes = reader.g(SendFileMutation.Dimensions.FIELDS[0])!!
    val width = reader.d(SendFileMutation.Dimensions.FIELDS[1])!!
    val height = reader.d(SendFileMutation.Dimensions.FIELDS[2])!!
    return SendFileMutation.Dimensions(volumes, width, height)
  }
}
