/*
 * Reads a Message2.AsPersistentButtonsTemplate from a required typename and title and a buttons
 * list whose items are parsed by ListItemParser.
 */
package app.graphql.message

import com.apollographql.apollo.api.internal.ResponseReader

object StringsAndListReader : (ResponseReader) -> Message2.AsPersistentButtonsTemplate {

  override fun invoke(reader: ResponseReader): Message2.AsPersistentButtonsTemplate {
    val fields = Message2.AsPersistentButtonsTemplate.fields
    val __typename = reader.readString(fields[0])!!
    val title = reader.readString(fields[1])!!
    // The list and every element are forced with !!, so one null entry throws for the whole
    // template.
    val buttons = reader.readList(fields[2], ListItemParser)!!.map { it!! }
    return Message2.AsPersistentButtonsTemplate(__typename, title, buttons)
  }
}
