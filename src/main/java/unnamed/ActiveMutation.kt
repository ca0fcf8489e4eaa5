/*
 * Describes the GraphQL mutation that calls active with a conversation id and an optional
 * tab-activity flag, so the Apollo runtime can send it and decode the reply. The runtime builds
 * the request body through OperationRequestBodyComposer from variables() and the minified
 * document. It parses the reply through SimpleOperationResponseParser, using the mapper from
 * responseFieldMapper() and ActiveData.RESPONSE_FIELDS. Three sets of names must agree: the
 * variable keys written here, the argument references in RESPONSE_FIELDS and the parameters
 * declared in the document. The reply holds a typename and a nullable list of error codes.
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
import app.graphql.model.ParametersErrorCode
import okio.ByteString

class ActiveMutation(
  val conversationId: String,
  val tabActivity: Input<Boolean>
) : Mutation<ActiveMutation.ActiveData, ActiveMutation.ActiveData, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Example: conversationId "c1" with Input.absent() yields only {conversationId=c1}. A defined
    // Input holding false yields {conversationId=c1, tabActivity=false}. A defined Input holding
    // null keeps the key with a null value.
    override fun valueMap(): Map<String, Any?> {
        val result = mutableMapOf<String, Any?>()
        result["conversationId"] = conversationId
        // tabActivity is added only when its defined flag is set, so the key can be left out entirely
        // rather than sent as null.
        if (tabActivity.defined) {
          result["tabActivity"] = tabActivity.value
        }
        return result
      }

    // Must apply the same condition as valueMap(), or the map and the written body would disagree.
    override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
          writer.writeString("conversationId", conversationId)
          if (tabActivity.defined) {
            // A defined Input whose value is null passes null to writeBoolean instead of skipping
            // the field, which matches the null entry that valueMap() keeps.
            writer.writeBoolean("tabActivity", tabActivity.value as Boolean?)
          }
        }
      }
    }
  }

  /**
   * Lets the caller choose whether to send the persisted-query id and whether to include the
   * document text. The one-argument overload below fixes these to false and true.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun name(): OperationName = OPERATION_NAME

  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<ActiveMutation.ActiveData> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a new okio Buffer and delegates to the BufferedSource overload, so every
   * parse path ends in SimpleOperationResponseParser. The overloads without adapters fall back to
   * ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<ActiveMutation.ActiveData> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<ActiveMutation.ActiveData> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<ActiveMutation.ActiveData> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): okio.ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): okio.ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = OPERATION_DOCUMENT

  /**
   * Returns the parsed data unchanged, because the data type and the wrapped type are the same
   * class.
   */
  override fun wrapData(data: ActiveData?): ActiveData? = data

  override fun responseFieldMapper(): ResponseFieldMapper<ActiveData> = ActiveData.Mapper()

  override fun variables(): Operation.Variables = variables

  class ActiveData(
    val active: Active
  ) : Operation.Data {
    override fun marshaller() = noCacheMarshaller
    companion object {
      /**
       * The arguments map says that the conversationId and tabActivity arguments of active take
       * their values from the variables with the same names. Renaming a key in valueMap() without
       * changing it here breaks that link. The false marks the field as non-optional.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("active", "active", mapOf(
                "conversationId" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "conversationId"
                ),
                "tabActivity" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "tabActivity"
                )
        ), false, null)
      )
    }

    class Mapper : ResponseFieldMapper<ActiveData> {
      override fun map(reader: ResponseReader): ActiveData {
        // The !! throws NullPointerException if the reply has no active object, in line with the
        // field being declared non-optional.
        val active = reader.readObject(ActiveData.RESPONSE_FIELDS[0], ActiveReader)!!
        return ActiveData(active)
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ActiveData) {
        return false
      }
      return ((active == other.active))
    }

    override fun hashCode(): Int {
      return active.hashCode()
    }

    override fun toString(): String {
      return ("Data(" + "active=" + active + ")")
    }
  }

  class Active(
    val typename: String,
    val errors: List<ParametersErrorCode?>?
  ) {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("errors", "errors", null, true, null)
      )
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Active) {
        return false
      }
      return ((typename == other.typename)) && ((errors == other.errors))
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      // Combines the two fields with a multiplier of 31. A null errors list contributes 0, so with
      // a typename hash of h the result is h*31.
      result = result * 31 + (errors?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return ("Active(" + "__typename=" + typename + ", errors=" + errors + ")")
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ActiveMutation) {
      return false
    }
    return ((conversationId == other.conversationId)) && ((tabActivity == other.tabActivity))
  }

  override fun hashCode(): Int {
    var result = conversationId.hashCode()
    result = result * 31 + tabActivity.hashCode()
    return result
  }

  override fun toString(): String {
    return ("ActiveMutation(" + "conversationId=" + conversationId + ", tabActivity=" + tabActivity +
            ")")
  }

  companion object {
    /**
     * Fixed identifier returned by operationId(). The composer can send it in place of the
     * document when autoPersistQueries is true.
     */
    val OPERATION_ID: String =
            "058baa98cbdda539e2f93db60ac53ce69f4d7f19b4a3c398eee78d5a305c82a0"

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "active"
    }

    /**
     * Minified once, when the companion object initialises. $conversationId is declared String!
     * and $tabActivity is Boolean without !, which is why only tabActivity is wrapped in Input and
     * may be left out.
     */
    private val OPERATION_DOCUMENT: String =
            QueryDocumentMinifier.minify("mutation active(\$conversationId: String!, \$tabActivity: Boolean) {\n" +
            "  active(conversationId: \$conversationId, tabActivity: \$tabActivity) {\n" +
            "    __typename\n" +
            "    errors\n" +
            "  }\n" +
            "}")
  }
}
