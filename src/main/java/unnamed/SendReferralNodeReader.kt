/*
 * Builds a SendReferral by reading __typename through FIELDS[0], then the Message fragment through
 * Fragments.FIELDS[0] with MessageFragmentReader; each !! throws when the reader returns null.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import app.graphql.message.Message2

object SendReferralNodeReader :
    (ResponseReader) -> SendReferralMutation.SendReferral {
    override fun invoke(reader: ResponseReader): SendReferralMutation.SendReferral =
        SendReferralMutation.SendReferral(
            reader.readString(SendReferralMutation.SendReferral.FIELDS[0])!!,
            SendReferralMutation.SendReferral.Fragments(
                reader.readFragment<Message2>(
                    SendReferralMutation.SendReferral.Fragments.FIELDS[0],
                    MessageFragmentReader
                )!!
            )
        )
}
