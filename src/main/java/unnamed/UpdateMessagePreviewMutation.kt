/*
 * Describes the UpdateMessagePreview mutation, which sends a conversation id and preview text and
 * gets back a single string, so the Apollo runtime can serialise it and decode the reply.
 * OperationRequestBodyComposer builds requests from variables() and the minified document.
 * SimpleOperationResponseParser parses replies using the Mapper from responseFieldMapper(). Both
 * variables are required, so both are always written, with no Input wrapper or defined check.
 * Instances are compared and hashed by their two inputs.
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
import okio.ByteString

class UpdateMessagePreviewMutation(
  val conversationId: String,
  val previewText: String
) : Mutation<UpdateMessagePreviewMutation.UpdateMessagePreviewData,
    UpdateMessagePreviewMutation.UpdateMessagePreviewData, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Example: ("c1", "Hi") gives {conversationId=c1, previewText=Hi}.
    override fun valueMap(): Map<String, Any?> {
        val result = mutableMapOf<String, Any?>()
        result["conversationId"] = conversationId
        result["previewText"] = previewText
        return result
      }

    // Writes the same two keys as valueMap(). If only one side is renamed, the request carries a
    // variable that the document does not declare.
    override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
          writer.writeString("conversationId", conversationId)
          writer.writeString("previewText", previewText)
        }
      }
    }
  }

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun name(): OperationName = OPERATION_NAME

  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<UpdateMessagePreviewMutation.UpdateMessagePreviewData> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer and reuses the source-based parser. The overloads without
   * adapters use ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<UpdateMessagePreviewMutation.UpdateMessagePreviewData> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<UpdateMessagePreviewMutation.UpdateMessagePreviewData> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<UpdateMessagePreviewMutation.UpdateMessagePreviewData> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Fixes autoPersistQueries to false and withQueryDocument to true, so this path always sends the
   * full document.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): okio.ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): okio.ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = OPERATION_DOCUMENT

  override fun wrapData(data: UpdateMessagePreviewData?): UpdateMessagePreviewData? = data

  override fun responseFieldMapper(): ResponseFieldMapper<UpdateMessagePreviewData> = 
      UpdateMessagePreviewData.Mapper()

  override fun variables(): Operation.Variables = variables

  class UpdateMessagePreviewData(
    val updateMessagePreview: String
  ) : Operation.Data {
    override fun marshaller() = noCacheMarshaller
    companion object {
      /**
       * updateMessagePreview is a scalar string field, not an object, so there is no nested type
       * or __typename to read. Its two arguments refer to the variables with the same names, and
       * the false marks it as non-optional.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("updateMessagePreview", "updateMessagePreview", mapOf(
                "conversationId" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "conversationId"
                ),
                "previewText" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "previewText"
                )
        ), false, null)
      )
    }

    class Mapper : ResponseFieldMapper<UpdateMessagePreviewData> {
      override fun map(reader: ResponseReader): UpdateMessagePreviewData {
        // The !! throws NullPointerException if the reply holds null for this field.
        val updateMessagePreview = reader.readString(UpdateMessagePreviewData.RESPONSE_FIELDS[0])!!
        return UpdateMessagePreviewData(updateMessagePreview)
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is UpdateMessagePreviewData) {
        return false
      }
      return ((updateMessagePreview == other.updateMessagePreview))
    }

    override fun hashCode(): Int {
      return updateMessagePreview.hashCode()
    }

    override fun toString(): String {
      return ("Data(" + "updateMessagePreview=" + updateMessagePreview + ")")
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is UpdateMessagePreviewMutation) {
      return false
    }
    return ((conversationId == other.conversationId)) && ((previewText ==
            other.previewText))
  }

  /**
   * With a conversationId hash of a and a previewText hash of b, the result is a*31+b, computed in
   * plain Int arithmetic that may wrap around.
   */
  override fun hashCode(): Int {
    var result = conversationId.hashCode()
    result = result * 31 + previewText.hashCode()
    return result
  }

  override fun toString(): String {
    return ("UpdateMessagePreviewMutation(" + "conversationId=" + conversationId + ", previewText=" +
            previewText + ")")
  }

  companion object {
    /**
     * Fixed identifier returned by operationId().
     */
    val OPERATION_ID: String =
            "702cea7b15555bddc22b56ac566d403ec4e434d1aa527d48a001020e0f40c812"

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UpdateMessagePreview"
    }

    /**
     * Both $conversationId and $previewText are declared String!, which is why the constructor
     * takes plain non-null Strings.
     */
    private val OPERATION_DOCUMENT: String =
            QueryDocumentMinifier.minify("mutation UpdateMessagePreview(\$conversationId: String!, \$previewText: String!) {\n" +
            "  updateMessagePreview(conversationId: \$conversationId, previewText: \$previewText)\n" +
            "}")
  }
}
