/*
 * Reads the enableAndroidViaFcmNotifications object from an Apollo response reader into the
 * mutation's result type. It takes each field definition by its index in that type's FIELDS array.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

// Builds the enableAndroidViaFcmNotifications result; errors stays null when the list is absent.
object EnableAndroidReader : (ResponseReader) -> EnableNotificationsMutation.EnableAndroidViaFcmNotifications {
    override fun invoke(reader: ResponseReader): EnableNotificationsMutation.EnableAndroidViaFcmNotifications {
        val typename = reader.readString(EnableNotificationsMutation.EnableAndroidViaFcmNotifications.FIELDS[0])!!
        // Each element is read with SafeEnumReader. The !! on each element means one null element
        // throws, so only the list as a whole may be absent.
        val errors = reader.readList(EnableNotificationsMutation.EnableAndroidViaFcmNotifications.FIELDS[1],
            SafeEnumReader)?.map { it!! }
        return EnableNotificationsMutation.EnableAndroidViaFcmNotifications(typename, errors)
    }
}
