/*
 * Reads a Message2.Author. Typename, id and metadata are required and throw through !! when null,
 * while name may be null. SevenFieldParser reads metadata as a nested object.
 */
package app.graphql.message

import com.apollographql.apollo.api.internal.ResponseReader

object NestedObjectReader : (ResponseReader) -> Message2.Author {

  override fun invoke(reader: ResponseReader): Message2.Author {
    val fields = Message2.Author.fields
    val __typename = reader.readString(fields[0])!!
    val id = reader.readString(fields[1])!!
    val name = reader.readString(fields[2])
    val metadata = reader.readObject(fields[3], SevenFieldParser)!!
    return Message2.Author(__typename, id, name, metadata)
  }
}
