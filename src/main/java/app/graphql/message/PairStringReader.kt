package app.graphql.message

import com.apollographql.apollo.api.internal.ResponseReader

object PairStringReader : (ResponseReader) -> MessagesQuery.AsLocationTemplate {

  override fun invoke(reader: ResponseReader): MessagesQuery.AsLocationTemplate {
    val fields = MessagesQuery.AsLocationTemplate.fields
    val __typename = reader.readString(fields[0])!!
    // coordinatesLabel is required. A response without it throws rather than yielding an empty
    // label.
    val coordinatesLabel = reader.readString(fields[1])!!
    return MessagesQuery.AsLocationTemplate(__typename, coordinatesLabel)
  }
}
