/*
 * Shows a registration number in an inflated text view, keeps the view and the stored value in
 * step, and saves the value across state restore. The initial value comes from the attrsSecond
 * styleable, and Icepick carries the annotated field through the view's saved state.
 */
package eu.cyrotix.ui.shared

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import eu.cyrotix.ui.R
import eu.cyrotix.ui.R.styleable
import icepick.Icepick
import icepick.State

class RegNumberView @JvmOverloads constructor(context: Context, attrs : AttributeSet?) : FrameLayout(context, attrs, 0, 0){

    /**
     * The setter writes the text view before storing the field, so every assignment after
     * construction updates the screen; the "" initializer sets the field directly and does not run
     * the setter.
     */
    @State
    var number : String = ""

        set(value){
            findViewById<TextView>(R.id.regNumberText)!!.text = value
            field=value
        }

    init {
        // Inflation must come before the assignment below, because the setter's findViewById with
        // !! would throw if regNumberText were not yet attached.
        LayoutInflater.from(context).inflate(R.layout.view_reg_number, this, true)
        context.theme
            .obtainStyledAttributes(attrs, styleable.attrsSecond, 0, 0).run{
                // A missing number_text attribute gives null, which becomes "" so the view shows
                // empty text.
                number = getString(styleable.attrsSecond_number_text ) ?: ""
            }
    }

    override fun onSaveInstanceState(): Parcelable? {
        // Icepick wraps the superclass state together with the @State fields; restore unwraps that
        // bundle and hands only the superclass part to super.
        return Icepick.saveInstanceState(this, super.onSaveInstanceState())
    }
    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(Icepick.restoreInstanceState(this, state))
    }
}
