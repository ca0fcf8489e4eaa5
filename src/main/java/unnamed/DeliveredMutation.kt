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

/**
 * time is typed Any and is written as CustomScalarType.LONG, matching the Long! variable in the
 * document.
 */
public data class DeliveredMutation(
  public val time: Any,
  public val conversationId: String
) : Mutation<DeliveredMutation.Data, DeliveredMutation.Data, Operation.Variables> {
  public override fun b(): String = OPERATION_ID

  public override fun d(): String = OPERATION_DOCUMENT

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Keys must match the variable names declared in OPERATION_DOCUMENT.
    public override fun c(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["time"] = time
      result["conversationId"] = conversationId
      return result
    }

    public override fun b(): InputFieldMarshaller = object : InputFieldMarshaller {
      public override fun a(writer: InputFieldWriter) {
        // Names here must match the $time and $conversationId declarations in OPERATION_DOCUMENT.
        writer.b("time", CustomScalarType.LONG, time)
        writer.d("conversationId", conversationId)
      }
    }
  }

  public override fun f(): Operation.Variables = variables

  public override fun a(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public override fun c(): ResponseFieldMapper<Data> = DataMapper()

  /**
   * Data passes through unchanged, so both type parameters are Data.
   */
  public override fun e(data: Data?): Data? = data

  public override fun name(): OperationName = OPERATION_NAME

  public data class Data(
    public val delivered: String
  ) : Operation.Data {
    public companion object {
      /**
       * Each argument points at an operation variable by name; keep these in step with
       * OPERATION_DOCUMENT.
       */
      public val FIELDS: Array<ResponseField> = arrayOf(ResponseField.g.i("delivered",
          "delivered", mapOf<String, Any>("time" to mapOf<String, Any>("kind" to "Variable",
          "variableName" to "time"), "conversationId" to mapOf<String, Any>("kind" to "Variable",
          "variableName" to "conversationId")), false, null))
    }
  }

  public class DataMapper : ResponseFieldMapper<Data> {
    public override fun a(reader: ResponseReader): Data {
      // The !! throws if delivered comes back null.
      val delivered = reader.g(Data.FIELDS[0])!!
      return Data(delivered)
    }
  }

  public companion object {
    /**
     * ${'$'} yields a literal $ in the raw string, since $time alone would be Kotlin
     * interpolation. Minified once when the companion initialises.
     */
    public val OPERATION_DOCUMENT: String = QueryDocumentMinifier.a("""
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
