/*
 * Builds a Signup from a response reader. It reads the three string fields in FIELDS order, and
 * `!!` throws if any field comes back null.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

object SignupMapper : (ResponseReader) -> SignUpMutation.Signup {

    override fun invoke(reader: ResponseReader): SignUpMutation.Signup {
        return SignUpMutation.Signup(
                typename = reader.readString(SignUpMutation.Signup.FIELDS[0])!!,
                userId = reader.readString(SignUpMutation.Signup.FIELDS[1])!!,
                password = reader.readString(SignUpMutation.Signup.FIELDS[2])!!)
    }
}
