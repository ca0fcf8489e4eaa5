/*
 * Reads a Message2.AsActionButtonCall2 from typename, text and action, taken by index from its
 * fields array. Each is required, and a null throws a NullPointerException.
 */
package app.graphql.message

import com.apollographql.apollo.api.internal.ResponseReader

object TripleStringReader4 : (ResponseReader) -> Message2.AsActionButtonCall2 {

  override fun invoke(reader: ResponseReader): Message2.AsActionButtonCall2 {
    val fields = Message2.AsActionButtonCall2.fields
    val __typename = reader.readString(fields[0])!!
    val text = reader.readString(fields[1])!!
    val action = reader.readString(fields[2])!!
    return Message2.AsActionButtonCall2(__typename, text, action)
  }
}
