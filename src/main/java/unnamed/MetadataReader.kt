/*
 * Builds a Metadata by reading its FIELDS in index order. A missing __typename or a null list item
 * throws, while an absent errors list stays null.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import app.graphql.model.DataErrorCode
import unnamed.MetadataMutation.Metadata

// Reads the "metadata" object of the mutation response.
internal object MetadataReader : (ResponseReader) -> Metadata {
  override fun invoke(reader: ResponseReader): Metadata = Metadata(
    __typename =     reader.readString(Metadata.FIELDS[0])!!,
    errors =     reader.readList(Metadata.FIELDS[1]) { reader ->
      DataErrorCode.safeValueOf(reader.readString())
    }?.map { it!! }

  )
}
