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
  override fun a(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun name(): OperationName = OPERATION_NAME

  override fun b(): String = OPERATION_ID

  override fun d(): String = OPERATION_DOCUMENT

  override fun e(data: WidgetConfigData?): WidgetConfigData? = data

  override fun c(): ResponseFieldMapper<WidgetConfigData> = 
      WidgetConfigData.Mapper()

  /**
   * The document declares no variables.
   */
  override fun f(): Operation.Variables = Operation.a

  class WidgetConfigData(
    val widgetConfig: WidgetConfig?
  ) : Operation.Data {
    companion object {
      /**
       * The true flag marks widgetConfig as nullable, so the data can carry null.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.g.h("widgetConfig", "widgetConfig", null, true, null)
      )
    }

    class Mapper : ResponseFieldMapper<WidgetConfigData> {
      override fun a(reader: ResponseReader): WidgetConfigData {
        // Cast without !!, so a null widgetConfig stays null instead of throwing.
        val widgetConfig = reader.c(WidgetConfigData.RESPONSE_FIELDS[0], WidgetConfigReader) as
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
      // A null widgetConfig hashes as 0, keeping two empty results equal in hash.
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
       * All three fields are declared non-null by their false flag.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.g.i("__typename", "__typename", null, false, null),
        ResponseField.g.d("status", "status", null, false, null),
        ResponseField.g.a("whitelabel", "whitelabel", null, false, null)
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
      // whitelabel contributes 1 when true and 0 when false.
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
      override fun name(): String = "WidgetConfig"
    }

    /**
     * The field list must stay in step with WidgetConfig.RESPONSE_FIELDS.
     */
    private val OPERATION_DOCUMENT: String =
            QueryDocumentMinifier.a("query WidgetConfig {\n" +
            "  widgetConfig {\n" +
            "    __typename\n" +
            "    status\n" +
            "    whitelabel\n" +
            "  }\n" +
            "}")
  }
}
