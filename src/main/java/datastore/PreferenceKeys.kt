package datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlin.jvm.internal.Intrinsics

object PreferenceKeys {
    fun createKey(type: String?, simpleName: String, name: String): Preferences.Key<Any> {
        // Null check of the caller's parameter, reported under the given parameter name
        Intrinsics.checkNotNullParameter(type, simpleName)
        // The key comes from name alone. Type and simpleName serve only the null check.
        @Suppress("UNCHECKED_CAST")
        return stringPreferencesKey(name) as Preferences.Key<Any>
    }
}
