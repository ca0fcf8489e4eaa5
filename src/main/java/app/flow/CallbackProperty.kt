/*
 * A delegated property that starts as ScaleType.FIT_CENTER, cast unchecked to T, and runs callback
 * after every assignment, even an unchanged value.
 */
package app.flow

import ai.priledex.ui.view.PriledexVectorView.ScaleType
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

@Suppress("UNCHECKED_CAST")
internal class CallbackProperty<T>(private val callback: () -> Unit) : ObservableProperty<T>(ScaleType.FIT_CENTER as T) {
    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) = callback()
}
