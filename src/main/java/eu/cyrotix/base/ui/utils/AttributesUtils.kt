/*
 * Resolves theme attributes of the context into raw TypedValue data, following references. An
 * attribute the theme lacks leaves data at 0.
 */
package eu.cyrotix.base.ui.utils

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import eu.cyrotix.ui.R

@ColorInt fun Context.resolveThemeAttribute(@AttrRes int: Int): Int =
    TypedValue().apply { theme.resolveAttribute(int, this, true) }
        .data

/**
 * True when the resolved boolean attribute has non-zero data, so a theme without the attribute
 * yields false.
 */
fun Context.isColorFromBackendEnabled(): Boolean =
    TypedValue().apply {
        theme.resolveAttribute(R.attr.shouldGetColorFromBackend, this, true)
    }.data != 0

/**
 * The same lookup for callers that hold the context as an argument (views).
 */
@JvmName("resolveThemeAttributeOf")
@ColorInt fun resolveThemeAttribute(context: Context, @AttrRes int: Int): Int = context.resolveThemeAttribute(int)
