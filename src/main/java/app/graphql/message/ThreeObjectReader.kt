/*
 * Reads a Message2.Button1 from a typename and three fragments, asActionButtonCall,
 * asActionButtonDefault and asActionButtonUrl, each parsed by its own mapper.
 */
package app.graphql.message

import com.apollographql.apollo.api.internal.ResponseReader

object ThreeObjectReader : (ResponseReader) -> Message2.Button1 {

  override fun invoke(reader: ResponseReader): Message2.Button1 {
    val fields = Message2.Button1.fields
    val __typename = reader.readString(fields[0])!!
    // Fragments are not forced with !!, so any variant that readFragment does not return stays
    // null in the result.
    val asActionButtonCall = reader.readFragment(fields[1], TitleRecordMapper)
    val asActionButtonDefault = reader.readFragment(fields[2], TripleRecordMapper)
    val asActionButtonUrl = reader.readFragment(fields[3], TextRecordMapper)
    return Message2.Button1(__typename, asActionButtonCall, asActionButtonDefault, asActionButtonUrl)
  }
}
