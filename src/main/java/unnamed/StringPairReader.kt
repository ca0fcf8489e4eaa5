/*
 * Builds SignInMutation.Result2 from two strings read in RESPONSE_FIELDS order; a null for either
 * throws NullPointerException through !!.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

object StringPairReader : Function1<ResponseReader, SignInMutation.Result2> {
  override fun invoke(reader: ResponseReader): SignInMutation.Result2 {
    val volumes = reader.readString(SignInMutation.Result2.RESPONSE_FIELDS[0])!!
    val token = reader.readString(SignInMutation.Result2.RESPONSE_FIELDS[1])!!
    return SignInMutation.Result2(volumes, token)
  }
}
