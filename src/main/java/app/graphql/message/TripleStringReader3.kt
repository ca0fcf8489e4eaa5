/*
 * Reads a Message2.AsActionButtonUrl1 from three required strings, typename, text and action, read
 * in fields-array order. A null in any of them throws through !!.
 */
package app.graphql.message

import com.apollographql.apollo.api.internal.ResponseReader

object TripleStringReader3 : (ResponseReader) -> Message2.AsActionButtonUrl1 {

  override fun invoke(reader: ResponseReader): Message2.AsActionButtonUrl1 {
    val fields = Message2.AsActionButtonUrl1.fields
    val __typename = reader.readString(fields[0])!!
    val text = reader.readString(fields[1])!!
    val action = reader.readString(fields[2])!!
    return Message2.AsActionButtonUrl1(__typename, text, action)
  }
}
