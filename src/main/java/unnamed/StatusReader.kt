package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import app.graphql.model.DeviceStatus

/**
 * Reads WidgetConfigQuery.WidgetConfig and requires __typename, status and whitelabel to be
 * non-null. The status string is compared with each DeviceStatus rawValue, and a value that
 * matches none of them becomes UNKNOWN__ instead of causing a failure.
 */
object StatusReader :
    Function1<ResponseReader, WidgetConfigQuery.WidgetConfig> {

  override operator fun invoke(reader: ResponseReader): WidgetConfigQuery.WidgetConfig {

    return with(WidgetConfigQuery.WidgetConfig.RESPONSE_FIELDS) {

      val __typename = reader.readString(get(0))!!
      val status = reader.readString(get(1))!!
      val whitelabel = reader.readBoolean(get(2))!!

      WidgetConfigQuery.WidgetConfig(__typename,
          DeviceStatus.values().firstOrNull { it.rawValue == status } ?: DeviceStatus.UNKNOWN__,
          whitelabel)
    }

  }
}
