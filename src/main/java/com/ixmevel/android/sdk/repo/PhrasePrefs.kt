package com.ixmevel.android.sdk.repo

import android.content.Context
import android.content.SharedPreferences

/**
 * The SDK's own preferences: the translations version per locale hash, the time of the last update and the
 * identifier this installation sends.
 */
class PhrasePrefs(context: Context) {
    val sharedPreferences: SharedPreferences = context.getSharedPreferences("phrase_prefs", Context.MODE_PRIVATE)

    /** Seconds since the epoch of the last applied update, as text. */
    var lastUpdate: String?
        get() = sharedPreferences.getString("last_update", null)
        set(value) = sharedPreferences.edit().putString("last_update", value).apply()

    var uniqueIdentifier: String?
        get() = sharedPreferences.getString("unique_identifier", null)
        set(value) = sharedPreferences.edit().putString("unique_identifier", value).apply()
}
