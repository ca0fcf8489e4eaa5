package app.graphql.message

import com.apollographql.apollo.api.internal.ResponseReader

object ThreeObjectReader : (ResponseReader) -> MessagesQuery.Button1 {

  override fun invoke(reader: ResponseReader): MessagesQuery.Button1 {
    val fields = MessagesQuery.Button1.fields
    val __typename = reader.readString(fields[0])!!
    // The three variants are read independently and all stay nullable. Nothing here ensures
    // exactly one is set.
    val asActionButtonCall = reader.a(fields[1], TitleRecordMapper)
    val asActionButtonDefault = reader.a(fields[2], TextRecordMapper)
    val asActionButtonUrl = reader.a(fields[3], UrlButtonRecordMapper)
    return MessagesQuery.Button1(__typename, asActionButtonCall, asActionButtonDefault, asActionButtonUrl)
  }
}
