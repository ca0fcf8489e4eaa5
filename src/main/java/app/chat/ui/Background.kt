/*
 * Models a view background as either one solid color or a two-color gradient.
 */
package app.chat.ui

import androidx.annotation.ColorInt

sealed class Background {
    data class Solid(@ColorInt val color: Int) : Background()
    data class Gradient(@ColorInt val startColor: Int, @ColorInt val endColor: Int) : Background()
}
