@file:JvmName("SpanHelperKt")

package eu.cyrotix.base.ui.utils

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import eu.cyrotix.ui.R

fun fontStyleCreator(): (context: Context) -> CustomTypefaceSpan {
    return {
        // The font is resolved with the caller's context each time a span is created.
        val custom = Typeface.create(ResourcesCompat.getFont(it, R.font.ubuntu_medium), Typeface.NORMAL)
        CustomTypefaceSpan(custom)
    }
}
