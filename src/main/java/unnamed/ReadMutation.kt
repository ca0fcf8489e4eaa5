/*
 * Describes the GraphQL mutation "read", which sends a time and a conversation id and gets back
 * one non-null string. The client gets the query document, operation id, name and variables from
 * this class. The variables go out as a map or through a marshaller that writes time with the LONG
 * custom scalar adapter. Responses go through SimpleOperationResponseParser, which builds ReadData
 * with ReadData.Mapper using the field described in RESPONSE_FIELDS. Each overload without
 * adapters passes ScalarTypeAdapters.DEFAULT on, and equality and hashing use only time and
 * conversationId.
 */
package unnamed

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import app.graphql.model.CustomScalarType
import okio.ByteString

class ReadMutation(
  val time: Any,
  val conversationId: String
) : Mutation<ReadMutation.ReadData, ReadMutation.ReadData, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Returns a new map on each call, keyed by the variable names declared in QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["time"] = time
      result["conversationId"] = conversationId
      return result
    }

    // time is typed Any, so it goes through the adapter registered for CustomScalarType.LONG,
    // matching the Long! type in the query.
    override fun marshaller(): InputFieldMarshaller =
        InputFieldMarshaller { writer ->
          writer.writeCustom("time", CustomScalarType.LONG, time)
          writer.writeString("conversationId", conversationId)
        }
  }

  /**
   * The caller chooses whether to send the persisted-query id, the full document, or both.
   */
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

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data and wrapped data are the same type, so the parsed value is returned as is.
   */
  override fun wrapData(data: ReadData?): ReadData? = data

  override fun responseFieldMapper(): ResponseFieldMapper<ReadData> = ReadData.Mapper()

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The other three parse overloads all end up here.
   */
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<ReadMutation.ReadData> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a Buffer so they can be read as a BufferedSource.
   */
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<ReadMutation.ReadData> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<ReadMutation.ReadData> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<ReadMutation.ReadData> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Always includes the query document and turns automatic persisted queries off.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): okio.ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): okio.ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  class ReadData(val read: String) : Operation.Data {
    override fun marshaller() = noCacheMarshaller
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ReadData) return false

      if (read != other.read) return false

      return true
    }

    override fun hashCode(): Int {
      return read.hashCode()
    }

    override fun toString(): String = "Data(read=$read)"

    // The !! throws if "read" is null or missing, which RESPONSE_FIELDS declares non-optional.
    class Mapper : ResponseFieldMapper<ReadData> {
      override fun map(reader: ResponseReader): ReadData =
          ReadData(reader.readString(RESPONSE_FIELDS[0])!!)
    }

    companion object {
      /**
       * Binds each argument of the read field to the operation variable of the same name; the
       * false flag marks the field as required.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("read", "read", mapOf<String, Any>(
              "time" to mapOf("kind" to "Variable", "variableName" to "time"),
              "conversationId" to mapOf("kind" to "Variable", "variableName" to "conversationId")
          ), false, null)
      )

    }
  }

  /**
   * Starts at 0 and folds each field in as 31 * hash + fieldHash, over the same two fields that
   * equals compares.
   */
  override fun hashCode(): Int = 0
      .let {
        31 * it + time.hashCode()
      }
      .let {
        31 * it + conversationId.hashCode()
      }

  override fun equals(other: Any?): Boolean = when {
    this === other -> true
    other !is ReadMutation -> false
    time != other.time -> false
    conversationId != other.conversationId -> false
    else -> true
  }

  override fun toString(): String = "ReadMutation(time=$time, conversationId=$conversationId)"

  companion object {
    val OPERATION_ID: String = "f9c354a33b700b9f33d95ed84861995b8a22960d322a65b238bc5af0ad4f7f9e"

    /**
     * Minified once when the companion is initialized; ${'$'} writes a literal dollar sign so
     * Kotlin does not treat $time as a template.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
          |mutation read(${'$'}time: Long!, ${'$'}conversationId: String!) {
          |  read(time: ${'$'}time, conversationId: ${'$'}conversationId)
          |}""".trimMargin())

    /**
     * Returns "read", the operation name used in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "read"
    }
  }
}
