/*
 * Reads a Message2.AsActionButtonDefault1 from typename, text and action at field indexes 0 to 2.
 * Each of the three is forced with !!, so a null value throws.
 */
package app.graphql.message

import com.apollographql.apollo.api.internal.ResponseReader

object TripleStringReader2 : (ResponseReader) -> Message2.AsActionButtonDefault1 {

  override fun invoke(reader: ResponseReader): Message2.AsActionButtonDefault1 {
    val fields = Message2.AsActionButtonDefault1.fields
    val __typename = reader.readString(fields[0])!!
    val text = reader.readString(fields[1])!!
    val action = reader.readString(fields[2])!!
    return Message2.AsActionButtonDefault1(__typename, text, action)
  }
}
