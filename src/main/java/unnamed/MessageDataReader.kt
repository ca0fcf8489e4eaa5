/*
 * Builds a Signin from a reader: typename is required and throws via !! if null, result is an
 * optional object read by StringPairReader, and each errors item goes through SafeEnumReader2.
 */
package unnamed

import app.graphql.model.CredentialsErrorCode
import unnamed.SignInMutation.Result2
import unnamed.SignInMutation.Signin
import com.apollographql.apollo.api.internal.ResponseReader

object MessageDataReader: (ResponseReader) -> Signin {
  operator override fun invoke(reader: ResponseReader): Signin {
    val field = Signin.RESPONSE_FIELDS
    return Signin(
        typename = reader.readString(field[0])!!,
        result = reader.readObject<Result2>(field[1]) {
          StringPairReader(it) },
        errors = reader.readList<CredentialsErrorCode>(field[2]) {
          SafeEnumReader2(it) }?.map { it!! }
    )
  }
}
