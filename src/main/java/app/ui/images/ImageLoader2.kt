package app.ui.images

import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import app.chat.ui.Background

/**
 * Builds the paints of the chat's gradient backgrounds: a top-to-bottom linear gradient over the
 * given size, from the start colour to the end colour.
 */
class ImageLoader2 {
    fun createGradientPaint(gradient: Background.Gradient, width: Float, height: Float): Paint = Paint().apply {
        shader = LinearGradient(0f, 0f, 0f, height, gradient.startColor, gradient.endColor, Shader.TileMode.CLAMP)
    }

    fun createGradientPaint(gradient: Background.Gradient, width: Int, height: Int): Paint =
        createGradientPaint(gradient, width.toFloat(), height.toFloat())
}
