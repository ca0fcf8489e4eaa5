package app.graphql.message

import com.apollographql.apollo.api.internal.ResponseReader

object NestedObjectReader : (ResponseReader) -> MessagesQuery.Author {

  override fun invoke(reader: ResponseReader): MessagesQuery.Author {
    val fields = MessagesQuery.Author.fields
    val __typename = reader.readString(fields[0])!!
    val id = reader.readString(fields[1])!!
    // name is the only optional field here. A null name is passed to Author unchanged.
    val name = reader.readString(fields[2])
    val metadata = reader.c(fields[3], SevenFieldParser)!!
    return MessagesQuery.Author(__typename, id, name, metadata)
  }
}
