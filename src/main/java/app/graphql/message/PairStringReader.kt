/*
 * Reads a Message2.AsLocationTemplate from two string fields, typename and coordinatesLabel, taken
 * by index from its fields array. A null in either throws through !!.
 */
package app.graphql.message

import com.apollographql.apollo.api.internal.ResponseReader

object PairStringReader : (ResponseReader) -> Message2.AsLocationTemplate {

  override fun invoke(reader: ResponseReader): Message2.AsLocationTemplate {
    val fields = Message2.AsLocationTemplate.fields
    val __typename = reader.readString(fields[0])!!
    val coordinatesLabel = reader.readString(fields[1])!!
    return Message2.AsLocationTemplate(__typename, coordinatesLabel)
  }
}
