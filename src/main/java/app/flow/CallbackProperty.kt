package app.flow

import ai.priledex.ui.view.PriledexVectorView.ScaleType
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Callback runs after every assignment, including unchanged values.
 */
internal class CallbackProperty(private val callback: () -> Unit) : ObservableProperty<Any?>(ScaleType.FIT_CENTER) {
    override fun afterChange(property: KProperty<*>, oldValue: Any?, newValue: Any?) = callback()
}
