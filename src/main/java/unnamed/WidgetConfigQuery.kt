/*
 * Describes the WidgetConfig query, which takes no parameters and fetches a nullable widget
 * configuration with a typename, a DeviceStatus enum and a whitelabel flag. Because the query has
 * no variables, variables() returns Operation.EMPTY_VARIABLES. The request body comes from
 * OperationRequestBodyComposer with the minified document. Replies go through
 * SimpleOperationResponseParser and WidgetConfigData.Mapper, which passes the nested object to
 * StatusReader. A null widgetConfig in the reply is kept as null rather than raising an error.
 */
package unnamed

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import app.graphql.model.DeviceStatus
import okio.ByteString

class WidgetConfigQuery : Query<WidgetConfigQuery.WidgetConfigData, WidgetConfigQuery.WidgetConfigData,
    Operation.Variables> {
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun name(): OperationName = OPERATION_NAME

  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<WidgetConfigQuery.WidgetConfigData> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer and uses the source-based parser. The overloads without
   * adapters use ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<WidgetConfigQuery.WidgetConfigData> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<WidgetConfigQuery.WidgetConfigData> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<WidgetConfigQuery.WidgetConfigData> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes false and true, so this path always sends the full document rather than only the
   * persisted-query id.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): okio.ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): okio.ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = OPERATION_DOCUMENT

  override fun wrapData(data: WidgetConfigData?): WidgetConfigData? = data

  override fun responseFieldMapper(): ResponseFieldMapper<WidgetConfigData> = 
      WidgetConfigData.Mapper()

  /**
   * The document declares no variables, so the shared empty instance is returned on every call.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  class WidgetConfigData(
    val widgetConfig: WidgetConfig?
  ) : Operation.Data {
    override fun marshaller() = noCacheMarshaller
    companion object {
      /**
       * The true marks widgetConfig as optional, matching the nullable property. The null means
       * the field takes no arguments.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("widgetConfig", "widgetConfig", null, true, null)
      )
    }

    class Mapper : ResponseFieldMapper<WidgetConfigData> {
      override fun map(reader: ResponseReader): WidgetConfigData {
        // Uses a nullable cast instead of !!, so a null object yields WidgetConfigData(null)
        // rather than an exception.
        val widgetConfig = reader.readObject(WidgetConfigData.RESPONSE_FIELDS[0], StatusReader) as
                WidgetConfig?
        return WidgetConfigData(widgetConfig)
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is WidgetConfigData) {
        return false
      }
      return ((widgetConfig == other.widgetConfig))
    }

    override fun hashCode(): Int {
      // A null widgetConfig hashes to 0, which keeps this consistent with equals, where two null
      // configs are equal.
      return (widgetConfig?.hashCode() ?: 0)
    }

    override fun toString(): String {
      return ("Data(" + "widgetConfig=" + widgetConfig + ")")
    }
  }

  class WidgetConfig(
    val typename: String,
    val status: DeviceStatus,
    val whitelabel: Boolean
  ) {
    companion object {
      /**
       * All three fields are non-optional. status is declared as an enum field, so the property is
       * a DeviceStatus rather than a raw string.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("status", "status", null, false, null),
        ResponseField.forBoolean("whitelabel", "whitelabel", null, false, null)
      )
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is WidgetConfig) {
        return false
      }
      return ((typename == other.typename)) && ((status == other.status)) && ((whitelabel == other.whitelabel))
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = result * 31 + status.hashCode()
      // Example: with a typename hash of h and a status hash of s, the result is (h*31+s)*31+1
      // when whitelabel is true and (h*31+s)*31 when it is false.
      result = result * 31 + (if (whitelabel) 1 else 0)
      return result
    }

    override fun toString(): String {
      return ("WidgetConfig(" + "__typename=" + typename + ", status=" + status + ", whitelabel=" +
              whitelabel + ")")
    }
  }

  companion object {
    val OPERATION_ID: String =
            "35aa603a5b57384320f48a01d7698efe7eb6424b2b61488d006222eedb2665ea"

    val OPERATION_NAME: OperationName = object : OperationName {
      // Must match the operation name in OPERATION_DOCUMENT, which is WidgetConfig.
      override fun name(): String = "WidgetConfig"
    }

    private val OPERATION_DOCUMENT: String =
            QueryDocumentMinifier.minify("query WidgetConfig {\n" +
            "  widgetConfig {\n" +
            "    __typename\n" +
            "    status\n" +
            "    whitelabel\n" +
            "  }\n" +
            "}")
  }
}
