/*
 * Resolves which locale to use: the custom code when one is given, otherwise the device default.
 * Equality and hashing use only the custom code.
 */
package com.ixmevel.android.sdk

import java.util.Locale

internal class LocaleBundle constructor(val customLocaleCode: String?) {
    val locale: Locale
    val localeTag: String

    init {
        locale = customLocaleCode?.let {
            parseLocale(it)
        } ?: Locale.getDefault()
        // The tag keeps the raw custom code, so "en_US" stays "en_US" and is not rebuilt from the
        // parsed Locale.
        localeTag = customLocaleCode ?: locale.toString()
    }

    constructor() : this(null)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocaleBundle) return false

        if (customLocaleCode != other.customLocaleCode) return false

        return true
    }

    override fun hashCode(): Int {
        return customLocaleCode?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "LocaleBundle(customLocaleCode=${customLocaleCode})"
    }
}
