/*
 * Map a BaseColor to a background color and to a contrasting text color, so WHITE pairs with the
 * theme's textPrimary and PRIMARY pairs with white text.
 */
package eu.cyrotix.ui.utils

import android.content.Context
import eu.cyrotix.base.ui.utils.resolveThemeAttribute
import eu.cyrotix.ui.R

fun Context.resolveColor(color: BaseColor) =
    when (color) {
        // 0xffffffff is opaque white; toInt keeps the bit pattern, which gives -1 as a signed Int.
        BaseColor.WHITE -> 0xffffffff.toInt()
        BaseColor.PRIMARY -> resolveThemeAttribute(R.attr.primary500)
    }

fun Context.resolveTextColor(color: BaseColor) =
    when (color) {
        BaseColor.WHITE -> resolveThemeAttribute(R.attr.textPrimary)
        BaseColor.PRIMARY -> 0xffffffff.toInt()
    }
