/*
 * Function object that builds an AbsoluteSizeSpan from a dimension resource, resolved with
 * whatever Context it is given.
 */
package eu.cyrotix.base.ui.utils

import android.content.Context
import android.text.style.AbsoluteSizeSpan

internal class DimenSizeCreator(private val dimenRes: Int) :
    (Context) -> AbsoluteSizeSpan {
    override fun invoke(context: Context): AbsoluteSizeSpan {
        // getDimension yields pixels, and toInt truncates, so 20.7f becomes 20 px.
        val textSize = context.resources.getDimension(dimenRes)
        return AbsoluteSizeSpan(textSize.toInt())
    }

}
