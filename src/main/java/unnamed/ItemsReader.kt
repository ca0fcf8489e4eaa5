package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds StartMutation.Exclusive from a response reader. It requires __typename, and it reads an
 * optional errors list element by element through ParametersErrorCodeReader, asserting that each
 * element is non-null while a null list stays null.
 */
object ItemsReader : Function1<ResponseReader, StartMutation.Exclusive> {

  override fun invoke(reader: ResponseReader): StartMutation.Exclusive {

    return with(StartMutation.Exclusive.RESPONSE_FIELDS) {

      val __typename = reader.readString(get(0))!!
      val errors = reader.readList(get(1), ParametersErrorCodeReader)
          ?.map { errors -> errors!! }

      StartMutation.Exclusive(__typename, errors)
    }

  }
}
