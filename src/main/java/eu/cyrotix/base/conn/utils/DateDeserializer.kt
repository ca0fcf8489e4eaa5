/*
 * Gson adapter for Joda DateTime: incoming text is read as UTC and shifted to the device's default
 * zone, and outgoing values are written as UTC text.
 */
package eu.cyrotix.base.conn.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

internal class DateDeserializer : JsonDeserializer<DateTime>, JsonSerializer<DateTime> {

  override fun deserialize(
    json: JsonElement?,
    typeOfT: Type?,
    context: JsonDeserializationContext?
  ): DateTime? {
    // json - jest na przykład "2019-08-12T12:12:12.123Z"
    return try {
      // For example "2019-08-12T12:12:12.123Z" on a device in UTC+2 becomes 14:12:12.123 local
      // time, and text that cannot be parsed gives null.
      DateTime(json?.asString, DateTimeZone.UTC).withZone(DateTimeZone.getDefault())
    } catch (e: IllegalArgumentException) {
      System.err.println(e.message)
      null
    }
  }

  override fun serialize(
    src: DateTime?,
    typeOfSrc: Type?,
    context: JsonSerializationContext?
  ): JsonElement {
    // The value is converted to UTC before formatting, and the pattern carries no zone suffix.
    val serialized = src?.toDateTime(DateTimeZone.UTC)?.toString("yyy-MM-dd'T'HH:mm:ss.SSS")

    return JsonPrimitive(serialized)
  }
}
