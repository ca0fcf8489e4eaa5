/*
 * Builds SendButtonData from a reader: it reads the required __typename, then reads the Message
 * fragment through the fragment field at index 0 and wraps it in SendButtonFragments; a null for
 * either throws via !!.
 */
package unnamed

import app.graphql.message.Message2
import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.SendButtonMutation.SendButtonData

object SendButtonDataReader: (ResponseReader) -> SendButtonData {
  operator override fun invoke(reader: ResponseReader): SendButtonData {
    val field = SendButtonData.RESPONSE_FIELDS
    return SendButtonData(
        `__typename` = reader.readString(field[0])!!,
        fragments = SendButtonData.SendButtonFragments(
            message = reader.readFragment<Message2>(SendButtonData.SendButtonFragments.RESPONSE_FIELDS[0]) {
              MessageFragmentReader2(it) }!!
        )
    )
  }
}
