/*
 * Reads a vector drawable XML resource by hand, joins the pathData of its path elements into one
 * Path, and paints a fill rectangle clipped to that path once the path is scaled into the view.
 * setVectorDrawableResourceId builds a VectorModel. updatePath, updateBounds and updatePaint then
 * derive the scaled path, the padded rectangle and the Paint from that model and the measured
 * size. All three rerun on size change and through RedrawOnChange, while a fill change rebuilds
 * only the paint. onDraw uses only what they cached, so nothing shows until a drawable has been
 * loaded.
 */
package ai.priledex.ui.view

import ai.priledex.R
import ai.priledex.Priledex
import ai.priledex.PriledexLogger
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.graphics.PathParser
import app.flow.CallbackProperty
import app.chat.ui.Background
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.xmlpull.v1.XmlPullParser
import app.ui.images.ColorResolver
import app.ui.images.DimensionUtils
import app.ui.images.ImageLoader2
import kotlin.math.min

/**
 * Draws the path of a vector drawable resource, clipped over a solid or gradient fill.
 */
@SuppressLint("CustomViewStyleable")
internal class PriledexVectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : View(context, attrs, 0), KoinComponent {

    /**
     * Picks the drawn size: CENTER keeps the drawable's declared size, CENTER_INSIDE takes the
     * smaller of declared and available size, and FIT_CENTER takes the available size inside the
     * paddings.
     */
    enum class ScaleType {
        CENTER,
        CENTER_INSIDE,
        FIT_CENTER
    }

    private val paintUtils by inject<ImageLoader2>()
    private var bounds: RectF? = null
    /**
     * RedrawOnChange is the callback here; it recomputes bounds, path and paint and then
     * invalidates.
     */
    private val scaleTypeDelegate = CallbackProperty<ScaleType>(RedrawOnChange(this))
    var scaleType: ScaleType by scaleTypeDelegate
    private var fillPaint: Paint? = null
    private var vectorModel: VectorModel? = null

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.PriledexVectorView,
            0,
            0
        ).apply {
            try {
                // Index 1 holds the scale type, index 0 the vector drawable resource
                scaleType =
                    when (getInt(1, -1)) {
                        // A missing attribute reads as -1 and, like any value other than 0 or 1,
                        // selects FIT_CENTER.
                        0 -> ScaleType.CENTER
                        1 -> ScaleType.CENTER_INSIDE
                        else -> ScaleType.FIT_CENTER
                    }
                getResourceId(0, -1).let { resId ->
                    if (resId != -1) {
                        // At construction the view is not measured yet, so the size-dependent path
                        // and bounds are rebuilt later in onSizeChanged.
                        setVectorDrawableResourceId(resId)
                    }
                }
            } finally {
                // Recycling in finally returns the TypedArray even when parsing the drawable
                // throws.
                recycle()
            }
        }
    }

    /**
     * Example with a declared width of 48 px: with 100 px of inner width, CENTER gives 48,
     * CENTER_INSIDE 48 and FIT_CENTER 100; with 30 px, CENTER_INSIDE gives 30. With no drawable
     * loaded it gives 0.
     */
    private fun getVectorDrawableDrawWidth(): Float = vectorModel?.let {
        val vectorResWidth = it.defaultWidthPx
        val measuredInnerWidth = getMeasuredWidthMinusPaddings()
        when (scaleType) {
            ScaleType.CENTER -> vectorResWidth
            ScaleType.CENTER_INSIDE -> if (measuredInnerWidth > vectorResWidth) {
                vectorResWidth
            } else {
                measuredInnerWidth
            }

            ScaleType.FIT_CENTER -> measuredInnerWidth
        }
    } ?: 0f

    private fun getMeasuredWidthMinusPaddings(): Float =
        (measuredWidth - paddingStart - paddingEnd).toFloat()

    /**
     * Follows the same rule as the width, using the declared height and the vertical paddings.
     */
    private fun getVectorDrawableDrawHeight(): Float = vectorModel?.let {
        val vectorResHeight = it.defaultHeightPx
        val measuredInnerHeight = getMeasuredHeightMinusPaddings()
        when (scaleType) {
            ScaleType.CENTER -> vectorResHeight
            ScaleType.CENTER_INSIDE -> if (measuredInnerHeight > vectorResHeight) {
                vectorResHeight
            } else {
                measuredInnerHeight
            }

            ScaleType.FIT_CENTER -> measuredInnerHeight
        }
    } ?: 0f

    private fun getMeasuredHeightMinusPaddings(): Float =
        (measuredHeight - paddingTop - paddingBottom).toFloat()

    /**
     * A gradient paint is sized to the drawn width and height rather than to bounds; a solid paint
     * ignores size. With no model the previous fillPaint is kept.
     */
    private fun updatePaint() {
        vectorModel?.let {
            fillPaint = when (val colorFill = it.colorType) {
                is Background.Solid -> Paint().apply {
                    color = colorFill.color
                }

                is Background.Gradient -> paintUtils.createGradientPaint(
                    colorFill,
                    width = getVectorDrawableDrawWidth(),
                    height = getVectorDrawableDrawHeight()
                )
            }
        }
    }

    /**
     * Centres the viewport box on the view centre, then scales about that centre by the smaller
     * axis ratio so the aspect is kept. Example: viewport 24x24 in a 100x100 view with FIT_CENTER
     * and no padding translates by 38, then scales by 100/24 about 50, so 38 maps to 0 and 62 maps
     * to 100.
     */
    private fun updatePath() {
        vectorModel?.let {
            // The unscaled path is copied, so each recompute starts from the original and scaling
            // never piles up.
            val pathFillIn = Path(it.path)
            val requiredWidth = getVectorDrawableDrawWidth()
            val providedWidth = measuredWidth.toFloat()
            val requiredHeight = getVectorDrawableDrawHeight()
            val providedHeight = measuredHeight.toFloat()
            val matrix = Matrix()
            val viewPortWidth = vectorModel?.viewPortWidth
                ?: error("vectorModel needed to correctly create path")
            val viewPortHeight = vectorModel?.viewPortHeight ?: 0f

            matrix.postTranslate(
                providedWidth / 2 - viewPortWidth / 2,
                providedHeight / 2 - viewPortHeight / 2,
            )
            val xScale = requiredWidth / viewPortWidth
            // Float division by a zero viewport height gives an infinite ratio, so min falls back
            // to the x ratio.
            val yScale = requiredHeight / viewPortHeight
            val minScale = min(xScale, yScale)
            matrix.postScale(
                minScale,
                minScale,
                providedWidth / 2,
                providedHeight / 2,
            )
            pathFillIn.transform(matrix)
            // Only scaledPath is replaced; path keeps the unscaled original for the next
            // recompute.
            vectorModel = it.copy(scaledPath = pathFillIn)
        }
    }

    override fun getKoin(): Koin = Priledex.instance.koin

    override fun onDraw(canvas: Canvas) {
        vectorModel?.let {
            // Saving and restoring keeps the clip from leaking into later drawing on the shared
            // canvas.
            val restore = canvas.save()
            // scaledPath is set by updatePath right after setVectorDrawableResourceId creates each
            // model, and copies keep it, so it is non-null here.
            canvas.clipPath(it.scaledPath!!)
            // Nothing is painted until bounds and paint have been built; the rectangle
            // covers the padded area and only its part inside the path shows.
            bounds?.let { bounds ->
                val vectorPaint = fillPaint
                if (vectorPaint != null) {
                    canvas.drawRect(bounds, vectorPaint)
                }
            }
            canvas.restoreToCount(restore)
        }
    }

    /**
     * Reads null until a drawable is loaded, and assigning null is ignored.
     */
    var fillColorType: Background?
        get() = vectorModel?.colorType
        /**
         * The JVM name keeps this setter from clashing with setFillColorType, which has the same
         * JVM signature.
         */
        @JvmName("assignFillColorType") set(value) {
            if (value != null) setFillColorType(value)
        }

    /**
     * Attributes are matched by name alone, ignoring namespace. The vector tag's sizes overwrite
     * the zero defaults, and the pathData of every path tag is joined in document order. The last
     * fillColor wins, so the whole shape gets one solid colour, black if none is given.
     */
    fun setVectorDrawableResourceId(@DrawableRes drawableResId: Int) {
        var viewportWidth = 0f
        var viewportHeight = 0f
        var pathWidth = 0f
        var pathHeight = 0f
        var pathData = ""
        var colorFill = ColorResolver.getColor(
            context,
            android.R.color.black
        )
        // use closes the resource parser even if parsing throws.
        getContext().resources.getXml(drawableResId).use {
            var eventType = it.eventType
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // For events that are not tags the name can be null; it is only compared, never
                // dereferenced.
                val name = it.name
                if (eventType == XmlPullParser.START_TAG) {
                    if (name == "vector") {
                        findAttributeIndex(it, "width")?.let { widthIndex ->
                            val value = it.getAttributeValue(widthIndex)
                            pathWidth = parseDimensionPx(value)
                        }
                        findAttributeIndex(it, "height")?.let { heightIndex ->
                            val value = it.getAttributeValue(heightIndex)
                            pathHeight = parseDimensionPx(value)
                        }
                        findAttributeIndex(it, "viewportWidth")?.let { viewportWidthIndex ->
                            val value = it.getAttributeValue(viewportWidthIndex)
                            viewportWidth = parseNumber(value)
                        }
                        findAttributeIndex(it, "viewportHeight")?.let { viewportHeightIndex ->
                            val value = it.getAttributeValue(viewportHeightIndex)
                            viewportHeight = parseNumber(value)
                        }
                    } else if (name == "path") {
                        findAttributeIndex(it, "pathData")?.let { pathDataIndex ->
                            pathData += it.getAttributeValue(pathDataIndex)
                        }
                        findAttributeIndex(it, "fillColor")?.let { fillColorIndex ->
                            colorFill = parseFillColor(it.getAttributeValue(fillColorIndex))
                        }
                    }
                }
                eventType = it.next()
            }
        }
        val path = PathParser.createPathFromPathData(pathData)
        // Loading always starts with a solid fill; a gradient can only come later through
        // setFillColorType.
        val colorType = Background.Solid(colorFill)
        vectorModel = VectorModel(
            defaultWidthPx = pathWidth,
            defaultHeightPx = pathHeight,
            viewPortWidth = viewportWidth,
            viewPortHeight = viewportHeight,
            pathData = pathData,
            path = path,
            colorType = colorType,
            scaledPath = null
        )
        // These feed suggestedMinimumWidth and suggestedMinimumHeight in onMeasure, so the
        // declared pixel size becomes the desired content size.
        minimumWidth = pathWidth.toInt()
        minimumHeight = pathHeight.toInt()
        updatePath()
        updateBounds()
        updatePaint()
        invalidate()
    }

    /**
     * Compiled resource XML gives references as "@" or "?" followed by a decimal id. A theme
     * attribute that points to a colour resource is resolved through it; otherwise its raw data is
     * used. Other values go to Color.parseColor, which throws IllegalArgumentException on unknown
     * formats.
     */
    private fun parseFillColor(value: String): Int = when {
        value.startsWith("@") -> ColorResolver.getColor(context, value.substring(1).toInt())
        value.startsWith("?") -> {
            val typedValue = TypedValue()
            context.theme.resolveAttribute(value.substring(1).toInt(), typedValue, true)
            if (typedValue.resourceId != 0) {
                ColorResolver.getColor(context, typedValue.resourceId)
            } else {
                typedValue.data
            }
        }
        else -> Color.parseColor(value)
    }

    /**
     * Scans the attributes in order and returns null when the name is absent.
     */
    private fun findAttributeIndex(parser: XmlPullParser, attributeName: String): Int? {
        for (index in 0 until parser.attributeCount) {
            if (parser.getAttributeName(index) == attributeName) {
                return index
            }
        }
        return null
    }

    /**
     * Letters are stripped and the unit ignored, so "24dp" and "24px" both become 24 dp. The
     * fraction is truncated, so "24.5dp" counts as 24 dp before conversion to pixels.
     */
    private fun parseDimensionPx(input: String): Float {
        val stringValue = input.filterNot { it.isLetter() }
        val floatValue = stringValue.toFloat()
        return DimensionUtils.dpToPx(floatValue.toInt())
    }

    /**
     * Truncates to a whole number, so "24.5" gives 24.
     */
    private fun parseNumber(input: String): Float {
        val stringValue = input.filterNot { it.isLetter() }
        val floatValue = stringValue.toFloat()
        return floatValue.toInt().toFloat()
    }

    /**
     * The desired size is the suggested minimum (at least the drawable's declared size) plus the
     * paddings.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredWidth =
            suggestedMinimumWidth + paddingLeft + paddingRight
        val desiredHeight =
            suggestedMinimumHeight + paddingTop + paddingBottom

        val measuredWidth = measureDimension(desiredWidth, widthMeasureSpec)
        val measuredHeight = measureDimension(desiredHeight, heightMeasureSpec)

        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    /**
     * EXACTLY returns the spec size, AT_MOST caps the desired size, and any other mode returns the
     * desired size. Example: desired 120 with AT_MOST 100 gives 100 and logs the cut warning.
     */
    private fun measureDimension(desired: Int, measureSpec: Int): Int {
        var result: Int
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        when (specMode) {
            MeasureSpec.EXACTLY -> {
                result = specSize
            }

            MeasureSpec.AT_MOST -> {
                result = min(desired, specSize)
            }

            else -> {
                result = desired
            }
        }
        if (result < desired) {
            PriledexLogger.debug("View is too small, content might get cut")
        }

        return result
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Bounds, path and paint all depend on the measured size, so they are refreshed here;
        // before a drawable is loaded no paint exists.
        updateBounds()
        updatePath()
        updatePaint()
    }

    /**
     * Returns early without a model, so bounds stays null and onDraw draws nothing.
     */
    private fun updateBounds() {
        vectorModel ?: return
        bounds = RectF(
            0f + paddingLeft,
            0f + paddingTop,
            measuredWidth.toFloat() - paddingRight,
            measuredHeight.toFloat() - paddingBottom
        )
    }

    /**
     * With no drawable loaded the model stays null, so the fill is not kept. The path is left as
     * it is, and only the paint changes.
     */
    fun setFillColorType(fillColorType: Background) {
        vectorModel = vectorModel?.copy(colorType = fillColorType)
        updatePaint()
        invalidate()
    }

    /**
     * Sizes ending in Px are pixels from the vector's width and height, viewport sizes are in path
     * units, path is unscaled, and scaledPath is fitted to the view.
     */
    private data class VectorModel(
        val defaultWidthPx: Float,
        val defaultHeightPx: Float,
        val viewPortWidth: Float,
        val viewPortHeight: Float,
        val pathData: String,
        val path: Path,
        val scaledPath: Path?,
        val colorType: Background
    )

    /**
     * Runs the same recompute as onSizeChanged and then invalidates; it holds a strong reference
     * to its view.
     */
    private class RedrawOnChange(private val view: PriledexVectorView) : () -> Unit {
        override fun invoke() {
            view.updateBounds()
            view.updatePath()
            view.updatePaint()
            view.invalidate()
        }
    }
}
