/*
 * Builds ActiveMutation.Active from a response reader, reading the first field as a non-null
 * string and the second as a list through SafeEnumReader.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

object ActiveReader : (ResponseReader) -> ActiveMutation.Active {
  override fun invoke(reader: ResponseReader): ActiveMutation.Active = ActiveMutation.Active(
      reader.readString(ActiveMutation.Active.RESPONSE_FIELDS[0])!!,
      reader.readList(ActiveMutation.Active.RESPONSE_FIELDS[1], SafeEnumReader))
}
