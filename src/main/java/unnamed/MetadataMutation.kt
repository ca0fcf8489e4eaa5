/*
 * Defines a GraphQL mutation that sends a required conversation id with optional profile fields
 * and custom parameters, and reads back a typename and an optional list of error codes. The Apollo
 * runtime gets the arguments through variables(), which serializes them through
 * VariablesMarshaller, and sends QUERY_DOCUMENT or OPERATION_ID in the body built by
 * composeRequestBody. Responses go through SimpleOperationResponseParser into
 * MetadataResponseFieldMapper, which hands the nested object to MetadataReader. Only optional
 * arguments whose Input is defined are sent, so leaving a field out differs from sending an
 * explicit null.
 */
package unnamed

import com.apollographql.apollo.api.Input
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
import app.graphql.model.CustomParamInput
import app.graphql.model.DataErrorCode
import okio.ByteString

data class MetadataMutation(
  val conversationId: String,
  val firstName: Input<String?>,
  val lastName: Input<String?>,
  val name: Input<String?>,
  val imageFileId: Input<String?>,
  val locale: Input<String?>,
  val timeZone: Input<String?>,
  val phoneNumber: Input<String?>,
  val email: Input<String?>,
  val customParams: Input<List<CustomParamInput>?>
) : Mutation<MetadataMutation.Data, MetadataMutation.Data, Operation.Variables> {
  /**
   * Marks the backing field of the anonymous variables object as transient, so Java serialization
   * of the mutation skips it.
   */
  @Transient
  private val variables = object: Operation.Variables() {
    // Builds a new map on each call. conversationId is always present. An optional key appears
    // only when its Input is defined. For example, a defined firstName with a null value gives
    // "firstName" to null, while an absent firstName gives no key at all.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().also { result ->
      this@MetadataMutation.let { mutation ->
        result["conversationId"] = mutation.conversationId
        if (mutation.firstName.defined) {
          result["firstName"] = mutation.firstName.value
        }
        if (mutation.lastName.defined) {
          result["lastName"] = mutation.lastName.value
        }
        if (mutation.name.defined) {
          result["name"] = mutation.name.value
        }
        if (mutation.imageFileId.defined) {
          result["imageFileId"] = mutation.imageFileId.value
        }
        if (mutation.locale.defined) {
          result["locale"] = mutation.locale.value
        }
        if (mutation.timeZone.defined) {
          result["timeZone"] = mutation.timeZone.value
        }
        if (mutation.phoneNumber.defined) {
          result["phoneNumber"] = mutation.phoneNumber.value
        }
        if (mutation.email.defined) {
          result["email"] = mutation.email.value
        }
        if (mutation.customParams.defined) {
          result["customParams"] = mutation.customParams.value
        }
      }
    }

    // Follows the same defined-only rule as valueMap but writes through typed writers, so both
    // must change together when a variable is added.
    override fun marshaller(): InputFieldMarshaller = VariablesMarshaller()
  }

  /**
   * Returns the fixed id constant that stands for the document when a request is sent as a
   * persisted query.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Every other parse overload ends here: the ByteString versions wrap the bytes in a Buffer, and
   * the versions without adapters pass ScalarTypeAdapters.DEFAULT. The parser builds Data through
   * responseFieldMapper().
   */
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<MetadataMutation.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<MetadataMutation.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<MetadataMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<MetadataMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The flags turn automatic persisted queries off and include the query document in the body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): okio.ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): okio.ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * The wrapped type and the data type are both Data, so the value passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = MetadataResponseFieldMapper()

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  data class Data(
    val metadata: Metadata
  ) : Operation.Data {
    override fun marshaller() = noCacheMarshaller
    companion object {
      /**
       * Describes the single root field, whose arguments each point to the variable of the same
       * name. They are resolved from variables() when the request is built.
       * MetadataResponseFieldMapper reads index 0, and optional = false marks the field as
       * required.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
        responseName = "metadata",
        fieldName = "metadata",
        arguments = mapOf(
            "conversationId" to mapOf(
              "kind" to "Variable",
              "variableName" to "conversationId"
            ),
            "firstName" to mapOf(
              "kind" to "Variable",
              "variableName" to "firstName"
            ),
            "lastName" to mapOf(
              "kind" to "Variable",
              "variableName" to "lastName"
            ),
            "name" to mapOf(
              "kind" to "Variable",
              "variableName" to "name"
            ),
            "imageFileId" to mapOf(
              "kind" to "Variable",
              "variableName" to "imageFileId"
            ),
            "locale" to mapOf(
              "kind" to "Variable",
              "variableName" to "locale"
            ),
            "timeZone" to mapOf(
              "kind" to "Variable",
              "variableName" to "timeZone"
            ),
            "phoneNumber" to mapOf(
              "kind" to "Variable",
              "variableName" to "phoneNumber"
            ),
            "email" to mapOf(
              "kind" to "Variable",
              "variableName" to "email"
            ),
            "customParams" to mapOf(
              "kind" to "Variable",
              "variableName" to "customParams"
            )
          ),
        optional = false,
        conditions = null
        )
      )
    }
  }

  /**
   * MetadataReader reads these FIELDS by position, with __typename at index 0 and errors at index
   * 1, so the array order must not change.
   */
  data class Metadata(
    val __typename: String,
    val errors: List<DataErrorCode>?
  ) {
    companion object {
      /**
       * __typename is required, while errors may be missing or null in the response.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
        responseName = "__typename",
        fieldName = "__typename",
        arguments = null,
        optional = false,
        conditions = null
        ),
        ResponseField.forList(
        responseName = "errors",
        fieldName = "errors",
        arguments = null,
        optional = true,
        conditions = null
        )
      )
    }
  }

  /**
   * Writes each CustomParamInput as a nested object through its own marshaller, in list order. An
   * empty list writes an empty list.
   */
  class PairsListWriter(
    private val customParams: List<CustomParamInput>
  ) : InputFieldWriter.ListWriter {
    override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
      customParams.forEach { pairsItem ->
        listItemWriter.writeObject(pairsItem.marshaller())
      }
    }
  }

  /**
   * Declared inner so it can read the enclosing mutation's properties directly.
   */
  inner class VariablesMarshaller() : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      // conversationId is non-null and always written, matching the String! declaration in
      // QUERY_DOCUMENT.
      writer.writeString("conversationId", conversationId)
      if (firstName.defined) {
        writer.writeString("firstName", firstName.value)
      }
      if (lastName.defined) {
        writer.writeString("lastName", lastName.value)
      }
      if (name.defined) {
        writer.writeString("name", name.value)
      }
      if (imageFileId.defined) {
        writer.writeString("imageFileId", imageFileId.value)
      }
      if (locale.defined) {
        writer.writeString("locale", locale.value)
      }
      if (timeZone.defined) {
        writer.writeString("timeZone", timeZone.value)
      }
      if (phoneNumber.defined) {
        writer.writeString("phoneNumber", phoneNumber.value)
      }
      if (email.defined) {
        writer.writeString("email", email.value)
      }
      if (customParams.defined) {
        // If customParams is defined but its value is null, a null ListWriter is passed, so the
        // key is written as null rather than left out.
        writer.writeList("customParams", customParams.value?.let { customParams ->
            PairsListWriter(customParams)
        })
      }
    }
  }

  class MetadataResponseFieldMapper() : ResponseFieldMapper<Data> {
    override fun map(reader: ResponseReader): Data {
      // The !! throws when the response has no metadata object, even though FIELDS marks that
      // field as required.
      val metadata = reader.readObject<Metadata>(Data.FIELDS[0], MetadataReader)!!
      return Data(
        metadata =  metadata
      )
    }

  }

  companion object {
    const val OPERATION_ID: String =
        "1b149c67ef3b907e288d915100f36cda88a2261b778af169037829c09ed68194"

    /**
     * The ${"$"} pieces produce literal dollar signs for GraphQL variables inside the raw string.
     * trimMargin removes everything up to each | marker, and minify then compacts the whitespace.
     * Only conversationId is declared non-null; customParams is a nullable list of non-null
     * CustomParamInput items.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation metadata(${"$"}conversationId: String!, ${"$"}firstName: String, ${"$"}lastName: String, ${"$"}name: String, ${"$"}imageFileId: String, ${"$"}locale: String, ${"$"}timeZone: String, ${"$"}phoneNumber: String, ${"$"}email: String, ${"$"}customParams: [CustomParamInput!]) {
      |  metadata(conversationId: ${"$"}conversationId, firstName: ${"$"}firstName, lastName: ${"$"}lastName, name: ${"$"}name, imageFileId: ${"$"}imageFileId, locale: ${"$"}locale, timeZone: ${"$"}timeZone, phoneNumber: ${"$"}phoneNumber, email: ${"$"}email, customParams: ${"$"}customParams) {
      |    __typename
      |    errors
      |  }
      |}
      """.trimMargin()
    )

    /**
     * The returned name matches the mutation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object: OperationName {
      override fun name(): String = "metadata"
    }
  }
}
