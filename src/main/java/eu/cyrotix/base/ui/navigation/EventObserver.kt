/*
 * Observer that unwraps OneTimeEvent values and passes each payload to the callback once. It marks
 * the event handled, so later deliveries of the same instance are ignored.
 */
package eu.cyrotix.base.ui.navigation

import androidx.lifecycle.Observer

open class EventObserver<T>( val onEventUnhandledContent: (T) -> Unit) : Observer<Any?> {
    override fun onChanged(eventPayload: Any?) {
        // A non-null value that is not a OneTimeEvent throws ClassCastException here.
        @Suppress("UNCHECKED_CAST")
        val event = eventPayload as OneTimeEvent<T>?
        if (event != null) {
            // The payload is delivered only the first time the event is observed
            val payload = if (!event.handled) {
                event.handled = true
                event.payload
            } else {
                null
            }

            // A null payload is still marked handled but never reaches the callback.
            if (payload != null) {
                onEventUnhandledContent(payload)
            }
        }
    }
}
