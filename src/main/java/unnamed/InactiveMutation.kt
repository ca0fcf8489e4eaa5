/*
 * Describes the Inactive GraphQL mutation for the Apollo runtime: a conversationId goes in, and
 * the response comes back as InactiveMutationData holding one InactiveData. On the way out,
 * variables() supplies a value map and InactiveInputMarshaller, which both carry the same
 * conversationId, and composeRequestBody hands the whole operation to
 * OperationRequestBodyComposer. On the way in, parse feeds bytes to SimpleOperationResponseParser,
 * which uses responseFieldMapper(); InactiveMapper reads the inactive object and delegates to
 * InactiveDataReader. The RESPONSE_FIELDS arrays are read by position in those readers, so their
 * order must stay in step with the indexes the readers use.
 */
package unnamed

import app.graphql.model.ParametersErrorCode
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString

data class InactiveMutation(
  val conversationId: String
) : Mutation<InactiveMutation.InactiveMutationData, InactiveMutation.InactiveMutationData, Operation.Variables> {
  @Transient
  val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a fresh map on every call, and the key must match the $conversationId variable
    // declared in QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().also {
          it["conversationId"] = conversationId
        }

    override fun marshaller(): InputFieldMarshaller = InactiveInputMarshaller(this@InactiveMutation)
  }

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
    this,
    autoPersistQueries,
    withQueryDocument,
    scalarTypeAdapters
  )

  /**
   * Fixed identifier string returned to the Apollo runtime for this operation.
   */
  override fun operationId(): String =
      "62292aa47f3b1f09458bb33338dad855384f53779e8decf3ee163200935f9fd8"

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns the data unchanged, and the cast only restates the type.
   */
  override fun wrapData(data: InactiveMutationData?): InactiveMutationData? =
      data as InactiveMutationData?

  override fun responseFieldMapper(): ResponseFieldMapper<InactiveMutationData> = InactiveMapper()

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The other parse overloads end here: the ByteString forms write the bytes into an okio Buffer
   * first, and the one-argument forms pass ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<InactiveMutation.InactiveMutationData> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<InactiveMutation.InactiveMutationData> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<InactiveMutation.InactiveMutationData> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<InactiveMutation.InactiveMutationData> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries as false and withQueryDocument as true, so the composer is asked to
   * include the query document without persisted queries.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): okio.ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): okio.ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  data class InactiveData(
    val `__typename`: String,
    val errors: List<ParametersErrorCode>?
  ) {
    override fun toString(): String = "Inactive(__typename=${__typename}, errors=$errors)"

    companion object {
      /**
       * InactiveDataReader reads these by position: index 0 is __typename, which is not optional,
       * and index 1 is errors, which is optional.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forList("errors", "errors", null, true, null)
      )
    }
  }

  data class InactiveMutationData(
    val inactive: InactiveData
  ) : Operation.Data {
    override fun marshaller() = noCacheMarshaller
    override fun toString(): String = "Data(inactive=$inactive)"

    companion object {
      /**
       * The arguments map fills the inactive field's conversationId argument from the operation
       * variable of the same name, and the false marks the field as not optional.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("inactive", "inactive", mutableMapOf<String, Any>().also { it["conversationId"] = mutableMapOf<String, Any>().also { it["kind"] = "Variable"
          it["variableName"] = "conversationId" } }, false, null)
      )
    }
  }

  class InactiveMapper : ResponseFieldMapper<InactiveMutationData> {
    override fun map(reader: ResponseReader): InactiveMutationData = InactiveMutationData(
        inactive = reader.readObject<InactiveData>(InactiveMutationData.RESPONSE_FIELDS[0]) {
          // A null inactive object throws here, since InactiveMutationData cannot hold null.
          InactiveDataReader(it) }!!
    )
  }

  class InactiveInputMarshaller(
    private val inactiveMutation: InactiveMutation
  ) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter): Unit {
      // Writes the same value under the same key that valueMap exposes.
      writer.writeString("conversationId", inactiveMutation.conversationId)
    }
  }

  companion object {
    /**
     * trimMargin strips each line through its leading bar, ${'$'} puts a literal dollar sign
     * inside the raw string, and the result is minified once when the companion object loads.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
    |mutation Inactive(${'$'}conversationId: String!) {
    |  inactive(conversationId: ${'$'}conversationId) {
    |    __typename
    |    errors
    |  }
    |}
    """.trimMargin())

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "Inactive"
    }
  }
}
