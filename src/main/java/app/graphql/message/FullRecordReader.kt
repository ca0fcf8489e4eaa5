/*
 * Builds a Message2.Payload from a GraphQL response by reading a typename and then fifteen
 * fragments, each through its own parser object, by index in Message2.Payload.fields. Only
 * __typename is required. Each fragment keeps whatever readFragment returns, so absent fragments
 * stay null.
 */
package app.graphql.message

import com.apollographql.apollo.api.internal.ResponseReader

object FullRecordReader : (ResponseReader) -> Message2.Payload {

  override fun invoke(reader: ResponseReader): Message2.Payload {
    val fields = Message2.Payload.fields
    // The !! makes a missing typename throw a NullPointerException instead of building a Payload.
    val __typename = reader.readString(fields[0])!!
    val image = reader.readFragment(fields[1], PairParser)
    val author = reader.readFragment(fields[2], ObjectRecordMapper)
    val template = reader.readFragment(fields[3], PairRecordAltParser)
    val button = reader.readFragment(fields[4], QuadStringParser)
    val input = reader.readFragment(fields[5], QuadRecordMapper)
    val location = reader.readFragment(fields[6], StringsAndItemsReader)
    val invoice = reader.readFragment(fields[7], StringsAndListReader)
    val feedback = reader.readFragment(fields[8], ItemListRecordMapper)
    val date_picker = reader.readFragment(fields[9], EnumListRecordMapper)
    val itemNumberInput = reader.readFragment(fields[10], StringFlagParser)
    val selfhelpItem = reader.readFragment(fields[11], PairStringReader)
    val caseReport = reader.readFragment(fields[12], StringDoubleDoubleReader)
    val email = reader.readFragment(fields[13], ListedPairParser)
    val url = reader.readFragment(fields[14], PairRecordParser)
    val file = reader.readFragment(fields[15], EnumPairParser)
    // Constructor arguments are positional and must stay in the same order as the reads above.
    return Message2.Payload(__typename, image, author, template, button, input, location, invoice, feedback, date_picker, itemNumberInput, selfhelpItem, caseReport, email, url, file)
  }
}
