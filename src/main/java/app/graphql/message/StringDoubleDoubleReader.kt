/*
 * Reads a Message2.AsLocation from a typename string and from latitude and longitude as doubles at
 * field indexes 1 and 2. A null in any of the three throws through !!.
 */
package app.graphql.message

import com.apollographql.apollo.api.internal.ResponseReader

object StringDoubleDoubleReader : (ResponseReader) -> Message2.AsLocation {

  override fun invoke(reader: ResponseReader): Message2.AsLocation {
    val fields = Message2.AsLocation.fields
    val __typename = reader.readString(fields[0])!!
    val latitude = reader.readDouble(fields[1])!!
    val longitude = reader.readDouble(fields[2])!!
    return Message2.AsLocation(__typename, latitude, longitude)
  }
}
