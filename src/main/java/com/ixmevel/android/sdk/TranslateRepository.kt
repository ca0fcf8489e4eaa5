/*
 * Lookup contract for translated strings, plural forms and string arrays, plus the locale they
 * belong to.
 */
package com.ixmevel.android.sdk

import java.util.Locale

interface TranslateRepository {
    fun getLocale(): Locale
    fun getString(key: String): String?
    fun getPluralString(key: String, quantityName: String): String?
    fun getStringArray(key: String): List<String>?
}
