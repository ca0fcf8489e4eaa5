/*
 * Inflates view_calculator into itself and shows an address line, falling back to a prompt text
 * when no address is set.
 */
package eu.cyrotix.ui.shared

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import eu.cyrotix.ui.R
import kotlin.jvm.JvmOverloads

class CalculatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0, 0) {
    /**
     * The initializer writes the backing field without calling the setter, so the layout's own
     * text shows until address is first assigned. After that, null and empty both show
     * calculator_where_to_go.
     */
    var address: String? = ""
        set(value) {
            field = value
            findViewById<TextView>(R.id.calculatorAddress)!!.text =
                if (!field.isNullOrEmpty()) value else context.getString(R.string.calculator_where_to_go)
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_calculator, this, true)
    }
}
