/*
 * Reads a Message2.AsActionButtonCall1 from three required strings: typename, text and action,
 * taken by index from its fields array. Any null throws through !!.
 */
package app.graphql.message

import com.apollographql.apollo.api.internal.ResponseReader

object TripleStringReader : (ResponseReader) -> Message2.AsActionButtonCall1 {

  override fun invoke(reader: ResponseReader): Message2.AsActionButtonCall1 {
    val fields = Message2.AsActionButtonCall1.fields
    val __typename = reader.readString(fields[0])!!
    val text = reader.readString(fields[1])!!
    val action = reader.readString(fields[2])!!
    return Message2.AsActionButtonCall1(__typename, text, action)
  }
}
