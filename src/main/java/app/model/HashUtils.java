/*
 * Adds offset to the time's hash, then multiplies; int overflow wraps silently.
 */
package app.model;

import java.time.ZonedDateTime;

public final class HashUtils {
   public static int combineHash(ZonedDateTime time, int offset, int multiplier) {
      return (time.hashCode() + offset) * multiplier;
   }
}
