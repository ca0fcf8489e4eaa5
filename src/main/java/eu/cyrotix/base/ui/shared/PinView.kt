/*
 * An EditText that draws its own row of fixed-width PIN cells, each with an underline and a
 * centred character, and hides the cursor. pinLength comes from attribute index 0, default 6, and
 * caps the input through a length filter. onMeasure works out cellWidth, which onDraw and the
 * spacing getter then read. The caret is pinned to the end of the text. When the text reaches
 * pinLength, the soft keyboard is hidden and onCompleteListener runs.
 */
package eu.cyrotix.base.ui.shared

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.provider.Settings
import android.text.InputFilter
import android.util.AttributeSet
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import eu.cyrotix.base.ui.R.styleable
import eu.cyrotix.base.ui.utils.resolveThemeAttribute
import eu.cyrotix.ui.R
import kotlin.math.min
import kotlin.math.roundToInt

class PinView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs, android.R.attr.editTextStyle) {

    private var basePaint: Paint? = Paint()
    private var textPaint: Paint? = Paint()
    private var activeLinePaint: Paint? = Paint()
    private var inactiveLinePaint: Paint? = Paint()
    /**
     * Overwritten in init. The filter, the measured width and the draw loop all use it.
     */
    private var pinLength = 6
    /**
     * Zero until the first onMeasure call.
     */
    private var cellWidth = 0
    /**
     * The desired width of one cell, and also the cap on the drawn cell size in onDraw.
     */
    private val defaultCellWidth = 52f.dpToPx().toInt()

    private val maxSpacing = 12f.dpToPx()
    /**
     * Inset on each side of every underline, from integer division. For example, cellWidth 50 and
     * pinLength 6 give 50 / 5 = 10, capped at 12dp.
     */
    private val defaultDistanceInBetween
        get() = min((cellWidth / (pinLength - 1)).toFloat(), maxSpacing)

    private val bottomOffset = 8f.dpToPx()
    private val textOffset = 16f.dpToPx()
    private val strokeWidth = 1f.dpToPx()

    var onCompleteListener: (() -> Unit)? = null

    /**
     * Uses the system display density, not this view's context density.
     */
    fun Float.dpToPx(): Float = this * Resources.getSystem().displayMetrics.density

    init {
        pinLength = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.PinView, 0, 0
        ).getInt(
            0,
            6
        )

        // Caps the text at pinLength characters, so the equality check in onTextChanged fires when
        // the last character arrives.
        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(pinLength))
        // Makes sure the custom onDraw is called.
        setWillNotDraw(false)
        setMaxLines(1)
        setSingleLine(true)
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))

        basePaint?.color = resolveThemeAttribute(context, R.attr.textPrimary)
        basePaint?.isAntiAlias = true
        basePaint?.style = Paint.Style.STROKE
        // A width of 0 draws hairlines. The line paints copy this paint and then set their own
        // width.
        basePaint?.strokeWidth = 0f
        textPaint?.color = resolveThemeAttribute(context, R.attr.textPrimary)
        textPaint?.isAntiAlias = true
        textPaint?.textSize = context.resources.getDimension(R.dimen.text_large22)
        textPaint?.typeface = context.resources.getFont(R.font.ubuntu_medium)
        textPaint?.textAlign = Paint.Align.CENTER

        // The copy constructor takes basePaint's settings, so the colour change below leaves
        // basePaint alone.
        activeLinePaint = Paint(basePaint)
        activeLinePaint?.color = resolveThemeAttribute(context, R.attr.neutral700)
        activeLinePaint?.strokeWidth = strokeWidth

        inactiveLinePaint = Paint(basePaint)
        inactiveLinePaint?.color = resolveThemeAttribute(context, R.attr.neutral400)
        inactiveLinePaint?.strokeWidth = strokeWidth

        // The cells are drawn by hand, so the native cursor is hidden.
        setCursorVisible(false)
    }

    override fun onCheckIsTextEditor(): Boolean = true

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        // Every selection change jumps the caret back to the end, so typing and deleting only ever
        // work at the last character.
        setSelection(text!!.length)
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)

        // Uses equality, so deleting and retyping the last digit fires the callback again.
        if (text?.length == pinLength) {
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(
                    windowToken,
                    0
                )
            onCompleteListener?.invoke()
        }
    }

    /**
     * Exact specs use the given size, at-most specs cap the desired size, and unspecified specs
     * take the desired size.
     */
    private fun measureDimension(desiredSize: Int, measureSpec: Int): Int {
        var result: Int
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        when (specMode) {
            MeasureSpec.EXACTLY -> result = specSize
            MeasureSpec.AT_MOST -> result = min(desiredSize, specSize)
            else -> result = desiredSize
        }
        return result
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // For example, 52dp times 6 cells is 312dp before constraints.
        val desiredWidth = defaultCellWidth * pinLength
        val width = measureDimension(desiredWidth, widthMeasureSpec)
        // Two spacer widths are taken off, then the rest is split evenly. For example, width 360
        // with spacer 16 gives (360 - 32) / 6 = 54.
        cellWidth =
            (width - (2 * context.resources.getDimension(R.dimen.spacer)).toInt()) / pinLength
        // The desired height is one cell width, so cells are roughly square.
        setMeasuredDimension(width, measureDimension(cellWidth, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        canvas?.let { canvas ->
            val cellSize = min(cellWidth, defaultCellWidth).toFloat()
            val distanceInBetween = defaultDistanceInBetween
            // The underline sits at 75% of the height, scaled by the system font scale. For
            // example, height 100 gives 75 at scale 1 and 97.5 at scale 1.3.
            val lineY = Settings.System.getFloat(
                context.applicationContext.contentResolver,
                Settings.System.FONT_SCALE,
                1f
            ) * 0.75f * height.toFloat()
            // The text baseline sits above the underline by the stroke width plus half of
            // textOffset.
            val ty = lineY - strokeWidth - textOffset / 2

            // Centres the row horizontally. For example, (360 - 54 * 6) / 2 = 18.
            val marginX = (width - cellSize * pinLength).roundToInt() / 2

            repeat(pinLength) {
                // Each underline is inset by distanceInBetween from both cell edges, and stopX is
                // the cell centre. For example, marginX 18, cellSize 54, inset 10 and cell 0 give
                // 28 to 62, with the centre at 45.
                val xStart = marginX + cellSize * it + distanceInBetween
                val xStartNext = marginX + cellSize * it + cellSize - distanceInBetween

                val stopX = (xStartNext - xStart) / 2 + xStart

                text?.getOrNull(it)?.let { symbol ->
                    canvas.drawText(symbol.toString(), stopX, ty, textPaint!!)
                }

                // Filled positions get the active underline colour, and empty ones the inactive
                // colour.
                text?.getOrNull(it)?.let { symbol ->
                    canvas.drawLine(xStart, lineY, xStartNext, lineY, activeLinePaint!!)
                } ?: canvas.drawLine(xStart, lineY, xStartNext, lineY, inactiveLinePaint!!)
            }
        }
    }
}
