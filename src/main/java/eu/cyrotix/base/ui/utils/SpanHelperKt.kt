/*
 * Factories that produce Context-to-CharacterStyle creators for SpanHelper.addStyles:
 * fontStyleCreator fixes the ubuntu_medium font, font takes any font resource, and size delegates
 * to DimenSizeCreator.
 */
@file:JvmName("SpanHelperKt")

package eu.cyrotix.base.ui.utils

import android.content.Context
import android.graphics.Typeface
import android.text.style.CharacterStyle
import androidx.core.content.res.ResourcesCompat
import eu.cyrotix.ui.R

fun fontStyleCreator(): (context: Context) -> CustomTypefaceSpan {
    return {
        // The font is loaded again each time the creator runs.
        val custom = Typeface.create(ResourcesCompat.getFont(it, R.font.ubuntu_medium), Typeface.NORMAL)
        CustomTypefaceSpan(custom)
    }
}

fun font(fontRes: Int): (context: Context) -> CharacterStyle = {
    CustomTypefaceSpan(Typeface.create(ResourcesCompat.getFont(it, fontRes), Typeface.NORMAL))
}

fun size(dimenRes: Int): (context: Context) -> CharacterStyle = DimenSizeCreator(dimenRes)
