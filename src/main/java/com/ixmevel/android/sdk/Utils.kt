/*
 * Small helpers for rendering HTML strings, parsing locale codes and logging under one tag.
 */
package com.ixmevel.android.sdk

import android.text.Html
import android.util.Log

import java.util.Locale

internal fun String.toSpanned(): CharSequence {
    return Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT)
}

/**
 * Splits on "_". "en" gives Locale("en") and "en_US" gives language en with country US. A third
 * part starting with "#" is dropped; any other third part becomes the variant.
 */
internal fun parseLocale(locale: String): Locale? {
    return when (val split = locale.split("_")) {
        listOf(locale) -> Locale(split[0])
        else -> {
            when {
                split.size == 2 -> Locale(split[0], split[1])
                split.size == 3 && split[2].startsWith("#") -> Locale(split[0], split[1])
                split.size >= 3 -> Locale(split[0], split[1], split[2])
                else -> null
            }
        }
    }
}

internal fun logDebug(message: Any?) {
    Log.d("Phrase OTA", message.toString())
}
