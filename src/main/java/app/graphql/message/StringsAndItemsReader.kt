/*
 * Reads a Message2.AsQuickButtonsTemplate from a required typename and title and a buttons list
 * whose items are parsed by ListItemRecordParser.
 */
package app.graphql.message

import com.apollographql.apollo.api.internal.ResponseReader

object StringsAndItemsReader : (ResponseReader) -> Message2.AsQuickButtonsTemplate {

  override fun invoke(reader: ResponseReader): Message2.AsQuickButtonsTemplate {
    val fields = Message2.AsQuickButtonsTemplate.fields
    val __typename = reader.readString(fields[0])!!
    val title = reader.readString(fields[1])!!
    // Both the list and each element must be non-null; a single null button fails the whole
    // template.
    val buttons = reader.readList(fields[2], ListItemRecordParser)!!.map { it!! }
    return Message2.AsQuickButtonsTemplate(__typename, title, buttons)
  }
}
