/*
 * Gson adapter for Joda Duration: it reads ISO-8601 period text and converts it to a fixed-length
 * duration, returning null instead of failing when the text cannot be parsed, and writes durations
 * back as their ISO text.
 */
package eu.cyrotix.base.conn.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.text.ParseException
import org.joda.time.Duration
import org.joda.time.Period
import org.joda.time.format.ISOPeriodFormat

internal class DurationDeserializer : JsonDeserializer<Duration>, JsonSerializer<Duration> {

  override fun deserialize(
    json: JsonElement?,
    typeOfT: Type?,
    context: JsonDeserializationContext?
  ): Duration? {
    // try-catch jest po to, żeby aplikacja się nie zawieszała przy błędnym formacie,
    // tylko zwróciła null

    // json jest na przykład "P92.684S"
    return try {
      val timePeriodString = json?.asString.orEmpty()
      val formatter = ISOPeriodFormat.standard()
      val period = Period(formatter.parsePeriod(timePeriodString))
      // Standard conversion assumes fixed unit lengths, so "PT1M30S" becomes 90000 ms.
      period.toStandardDuration()
    } catch (e: ParseException) {
      System.err.println(e.message)
      null
    } catch (e: IllegalArgumentException) {
      System.err.println(e.message)
      null
    }
  }

  override fun serialize(
    src: Duration?,
    typeOfSrc: Type?,
    context: JsonSerializationContext?
  ): JsonElement {
    // Joda prints the ISO form, so 92684 ms is written as "PT92.684S".
    return JsonPrimitive(src?.toString())
  }
}
