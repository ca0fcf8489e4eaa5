/*
 * Combines a DateTime hash with an offset and a factor. For example, hash 5, offset 3 and factor
 * 31 give 248; int overflow wraps.
 */
package app.util.time;

import org.joda.time.DateTime;

public final class DateHashUtil {
    public static int combineHash(DateTime dateTime, int i, int i2) {
        return (dateTime.hashCode() + i) * i2;
    }
}
