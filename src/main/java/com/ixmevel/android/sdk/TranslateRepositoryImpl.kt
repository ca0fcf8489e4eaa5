/*
 * Answers lookups straight from the loaded PhraseData maps. A missing key, or a plural key that
 * lacks the requested quantity name, yields null.
 */
package com.ixmevel.android.sdk

import com.ixmevel.android.sdk.repo.PhraseData

import java.util.Locale

internal class TranslateRepositoryImpl(val data: PhraseData, val localeBundle: LocaleBundle) : TranslateRepository {
    override fun getStringArray(key: String): List<String>? {
        return data.stringArrays.get(key)
    }

    override fun getPluralString(key: String, quantityName: String): String? {
        return data.plurals.get(key)?.get(quantityName)
    }

    override fun getString(key: String): String? {
        return data.strings.get(key)
    }

    /**
     * The locale comes from the bundle the data was loaded for, not from the current default.
     */
    override fun getLocale(): Locale {
        return localeBundle.locale
    }
}
