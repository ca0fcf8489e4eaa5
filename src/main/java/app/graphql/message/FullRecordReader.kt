package app.graphql.message

import com.apollographql.apollo.api.internal.ResponseReader

object FullRecordReader : (ResponseReader) -> MessagesQuery.Payload {

  override fun invoke(reader: ResponseReader): MessagesQuery.Payload {
    val fields = MessagesQuery.Payload.fields
    // Only __typename is required. The fifteen values after it keep their nullability, so any of
    // them may be null in the returned Payload.
    val __typename = reader.readString(fields[0])!!
    val image = reader.a(fields[1], PairParser)
    val author = reader.a(fields[2], ObjectRecordMapper)
    val template = reader.a(fields[3], PairRecordAltParser)
    val button = reader.a(fields[4], QuadStringParser)
    val input = reader.a(fields[5], QuadRecordMapper)
    val location = reader.a(fields[6], StringsAndItemsReader)
    val invoice = reader.a(fields[7], StringsAndListReader)
    val feedback = reader.a(fields[8], ItemListRecordMapper)
    val date_picker = reader.a(fields[9], EnumListRecordMapper)
    val itemNumberInput = reader.a(fields[10], StringFlagParser)
    val selfhelpItem = reader.a(fields[11], PairStringReader)
    val caseReport = reader.a(fields[12], StringDoubleDoubleReader)
    val email = reader.a(fields[13], ListedPairParser)
    val url = reader.a(fields[14], PairRecordParser)
    val file = reader.a(fields[15], EnumPairParser)
    // The arguments are positional and must stay in the Payload constructor's order.
    return MessagesQuery.Payload(__typename, image, author, template, button, input, location, invoice, feedback, date_picker, itemNumberInput, selfhelpItem, caseReport, email, url, file)
  }
}
