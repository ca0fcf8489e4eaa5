/*
 * Defines the GraphQL mutation "delivered": it sends a time value as the Long custom scalar plus a
 * conversation id, and gets back one required string. The variables object gives the same two
 * values in two forms, a map and a marshaller that writes time through the LONG scalar adapter.
 * Request bodies are built by OperationRequestBodyComposer, and responses are parsed by
 * SimpleOperationResponseParser into Data through DataMapper. The overloads without an adapter
 * argument pass ScalarTypeAdapters.DEFAULT.
 */
package unnamed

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
import kotlin.jvm.Transient
import app.graphql.model.CustomScalarType
import okio.ByteString

public data class DeliveredMutation(
  public val time: Any,
  public val conversationId: String
) : Mutation<DeliveredMutation.Data, DeliveredMutation.Data, Operation.Variables> {
  public override fun operationId(): String = OPERATION_ID

  public override fun queryDocument(): String = OPERATION_DOCUMENT

  /**
   * Marked transient so this anonymous object is not serialized with the mutation; it reads time
   * and conversationId from the enclosing instance on each call.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    public override fun valueMap(): Map<String, Any> {
      // The keys must match the $time and $conversationId names declared in OPERATION_DOCUMENT.
      val result = mutableMapOf<String, Any>()
      result["time"] = time
      result["conversationId"] = conversationId
      return result
    }

    public override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      public override fun marshal(writer: InputFieldWriter) {
        // time is typed Any, so the value is converted by whatever adapter is registered for
        // CustomScalarType.LONG in the adapters used to compose the body.
        writer.writeCustom("time", CustomScalarType.LONG, time)
        writer.writeString("conversationId", conversationId)
      }
    }
  }

  public override fun variables(): Operation.Variables = variables

  public override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public override fun responseFieldMapper(): ResponseFieldMapper<Data> = DataMapper()

  public override fun wrapData(data: Data?): Data? = data

  public override fun name(): OperationName = OPERATION_NAME

  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<DeliveredMutation.Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<DeliveredMutation.Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<DeliveredMutation.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<DeliveredMutation.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Uses the defaults of no automatic query persistence and including the full query document.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): okio.ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): okio.ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  public data class Data(
    public val delivered: String
  ) : Operation.Data {
    override fun marshaller() = noCacheMarshaller
    public companion object {
      /**
       * One field, non-optional (the false flag), whose arguments refer by name to the operation
       * variables time and conversationId.
       */
      public val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("delivered",
          "delivered", mapOf<String, Any>("time" to mapOf<String, Any>("kind" to "Variable",
          "variableName" to "time"), "conversationId" to mapOf<String, Any>("kind" to "Variable",
          "variableName" to "conversationId")), false, null))
    }
  }

  public class DataMapper : ResponseFieldMapper<Data> {
    public override fun map(reader: ResponseReader): Data {
      // The !! throws NullPointerException if the server returns null, which agrees with the field
      // being declared required in FIELDS.
      val delivered = reader.readString(Data.FIELDS[0])!!
      return Data(delivered)
    }
  }

  public companion object {
    /**
     * ${'$'} writes a literal dollar sign, because a Kotlin raw string would otherwise read $time
     * as an interpolation; minify then squeezes the whitespace out of the document.
     */
    public val OPERATION_DOCUMENT: String = QueryDocumentMinifier.minify("""
        mutation delivered(${'$'}time: Long!, ${'$'}conversationId: String!) {
          delivered(time: ${'$'}time, conversationId: ${'$'}conversationId)
        }
        """.trimIndent())

    public val OPERATION_ID: String =
        "ecd017b7201b73b936fb373ea613ca6aca164fed35be2627d5fba73a6f84072a"

    public val OPERATION_NAME: OperationName = object : OperationName {
      public override fun name(): String = "delivered"
    }
  }
}
