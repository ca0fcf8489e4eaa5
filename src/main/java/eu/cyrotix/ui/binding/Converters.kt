/*
 * Maps booleans and nullability to View visibility constants for data binding; the Gone variants
 * remove a view from layout, while the Invisible ones keep its space.
 */
package eu.cyrotix.ui.binding

import android.view.View

object Converters {
    @JvmStatic
    fun goneIfFalse(visible: Boolean) = if (visible) View.VISIBLE else View.GONE

    @JvmStatic
    fun invisibleIfFalse(visible: Boolean) = if (visible) View.VISIBLE else View.INVISIBLE

    @JvmStatic
    fun goneIfNull(any: Any?) = if (any == null) View.GONE else View.VISIBLE

    @JvmStatic
    fun goneIfNotNull(any: Any?) = if (any == null) View.VISIBLE else View.GONE

    @JvmStatic
    fun invisibleIfTrue(visible: Boolean) = if (visible) View.INVISIBLE else View.VISIBLE
}
