/*
 * Reads one response object into NewMessageSubscription.NewMessage, with MessageReader turning the
 * fragment into Message2. These are the same steps SendTextReader takes for SendText.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

// Builds a NewMessage from its typename and its Message fragment.
object SendTextVariantReader : (ResponseReader) -> NewMessageSubscription.NewMessage {
  override fun invoke(reader: ResponseReader): NewMessageSubscription.NewMessage {
    val __typename = reader.readString(NewMessageSubscription.NewMessage.FIELDS[0])!!
    // Both reads are asserted with !!, so a missing __typename or fragment throws instead of
    // returning a partial NewMessage.
    val fragments = reader.readFragment(NewMessageSubscription.NewMessage.Fragments.FIELDS[0],
        MessageReader)!!.let { NewMessageSubscription.NewMessage.Fragments(it)
        }
    return NewMessageSubscription.NewMessage(__typename,
            fragments)
  }
}
