/*
 * A FrameLayout that paints its own background, either a solid color or a gradient, and clips both
 * that background and its children to a rectangle with four separately rounded corners.
 * onSizeChanged records the bounds, rebuilds the rounded path through updateOutline and rebuilds
 * the paint through updatePaint. The corner setters change the radii and rebuild the path, but
 * nothing is built until the first size change supplies bounds. dispatchDraw then clips to the
 * path, fills the bounds and draws the children on top.
 */
package ai.priledex.ui.view

import ai.priledex.Priledex
import android.content.Context
import android.graphics.Canvas
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import eu.cyrotix.ui.R
import app.chat.ui.Background
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.ui.images.ImageLoader2
import app.ui.images.resolveColor

open class RoundedFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), KoinComponent {

    private var topLeftRadius = 0f
    private var topRightRadius = 0f
    private var bottomLeftRadius = 0f
    private var bottomRightRadius = 0f

    private var bounds: RectF? = null

    private var backgroundDrawable: GradientDrawable? = null

    private val paintUtils: ImageLoader2 by inject()

    private var defaultColorType: Background.Solid
    private var backgroundColorType: Background
    private var backgroundPaint: Paint
    private var clipPath: Path
    /**
     * Fixed at true, so the outline and clip steps in updateOutline and dispatchDraw always run.
     */
    private val outlineEnabled = true

    init {
        defaultColorType = Background.Solid(
            context.resolveColor(R.color.priledex_validation_error)
        )
        backgroundColorType = defaultColorType
        backgroundPaint = Paint().apply {
            color = defaultColorType.color
        }
        // Stays in place until the first updateOutline call with known bounds replaces it.
        clipPath = Path().apply { close() }

        // Children are clipped to the view, its padding and its outline, so their content follows
        // the rounded corners.
        setClipChildren(true)
        setClipToOutline(true)
        setClipToPadding(true)
    }

    /**
     * Injected members resolve against Priledex.koin, not a global Koin instance.
     */
    override fun getKoin(): Koin = Priledex.koin

    /**
     * Final so subclasses cannot skip the bounds, outline and paint rebuild on every size change.
     */
    final override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        bounds = RectF(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat())

        updateOutline()
        updatePaint()
    }

    private fun updatePaint() {
        // A gradient paint depends on the measured size, so it is rebuilt after each resize;
        // before the first layout both sizes are 0.
        backgroundPaint = when (val color = backgroundColorType) {
            is Background.Gradient -> paintUtils.createGradientPaint(
                color, measuredWidth, measuredHeight
            )
            is Background.Solid -> Paint().apply {
                this.color = color.color
            }
        }
    }

    private fun updateOutline() {
        if (!outlineEnabled) {
            return
        }

        // Update outline path
        val boundsRect = bounds
        // Null before the first onSizeChanged; radii set earlier are only stored and take effect
        // once bounds exist.
        if (boundsRect != null) {
            val path = Path()

            // Path radii order: top-left, top-right, bottom-right, bottom-left
            val radiiFloats = floatArrayOf(
                topLeftRadius, topLeftRadius,
                topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius,
                bottomLeftRadius, bottomLeftRadius
            )

            // Each corner takes an x and a y radius; radii of 8, 8, 0, 0 give rounded top corners
            // and a square bottom.
            path.addRoundRect(boundsRect, radiiFloats, Path.Direction.CW)

            // Works with setClipToOutline from init, so the system outline and the manual clipPath
            // use the same shape.
            outlineProvider = CornerOutlineProvider(path)

            clipPath = path
        }
    }

    final override fun dispatchDraw(canvas: Canvas) {
        // Saving and restoring the canvas keeps the clip from leaking into drawing done after this
        // view.
        val checkpoint = canvas.save()
        if (outlineEnabled) {
            canvas.clipPath(clipPath)
        }
        // The background is filled inside the clip and before the children, so it sits under them
        // and takes the rounded shape.
        bounds?.let { canvas.drawRect(it, backgroundPaint) }
        super.dispatchDraw(canvas)
        canvas.restoreToCount(checkpoint)
    }

    /**
     * The paint is rebuilt at once from the current measured size; a gradient set before layout is
     * rebuilt again on the next size change.
     */
    fun setBackgroundColorType(backgroundColorType: Background) {
        this.backgroundColorType = backgroundColorType
        updatePaint()
        invalidate()
    }

    open fun setTopLeftCornerRadius(topLeft: Float) {
        topLeftRadius = topLeft
        updateOutline()
        invalidate()
    }

    open fun setTopRightCornerRadius(topRight: Float) {
        topRightRadius = topRight
        updateOutline()
        invalidate()
    }

    open fun setBottomLeftCornerRadius(bottomLeft: Float) {
        bottomLeftRadius = bottomLeft
        updateOutline()
        invalidate()
    }

    open fun setBottomRightCornerRadius(bottomRight: Float) {
        bottomRightRadius = bottomRight
        updateOutline()
        invalidate()
    }

    /**
     * Sets all four corners to the same radius, and also applies it to backgroundDrawable when one
     * is present.
     */
    fun setCornerRadiusPx(pixels: Int) {
        topLeftRadius = pixels.toFloat()
        topRightRadius = pixels.toFloat()
        bottomLeftRadius = pixels.toFloat()
        bottomRightRadius = pixels.toFloat()

        backgroundDrawable?.apply {
            cornerRadius = pixels.toFloat()
        }

        updateOutline()
        invalidate()
    }

    fun setCornerRadiiPx(cornerRadiiPx: CornerRadiiPx) {
        topLeftRadius = cornerRadiiPx.topLeft.toFloat()
        topRightRadius = cornerRadiiPx.topRight.toFloat()
        bottomRightRadius = cornerRadiiPx.bottomRight.toFloat()
        bottomLeftRadius = cornerRadiiPx.bottomLeft.toFloat()

        updateOutline()
        invalidate()
    }

    data class CornerRadiiPx(
        val topLeft: Int,
        val topRight: Int,
        val bottomRight: Int,
        val bottomLeft: Int,
    ) {
        /**
         * Float radii are truncated toward zero, so 7.9f becomes 7 px.
         */
        constructor(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) :
            this(topLeft.toInt(), topRight.toInt(), bottomRight.toInt(), bottomLeft.toInt())
    }

    private class CornerOutlineProvider(private val path: Path) : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setConvexPath(path)
        }
    }
}
