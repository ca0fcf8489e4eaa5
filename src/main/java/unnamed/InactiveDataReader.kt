/*
 * Builds an InactiveData from a response reader: the required __typename, where a null throws
 * through !!, and the optional errors list, whose items go through ListItemEnumReader.
 */
package unnamed

import app.graphql.model.ParametersErrorCode
import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.InactiveMutation.InactiveData

object InactiveDataReader: (ResponseReader) -> InactiveData {
  operator override fun invoke(reader: ResponseReader): InactiveData {
    val field = InactiveData.RESPONSE_FIELDS
    return InactiveData(
        `__typename` = reader.readString(field[0])!!,
        errors = reader.readList<ParametersErrorCode>(field[1]) {
          ListItemEnumReader(it) }?.map { it!! }
    )
  }
}
