/*
 * Passes an Event's content to the callback once, skipping handled events and marking delivered
 * ones handled.
 */
package eu.cyrotix.base.ui.utils

import androidx.lifecycle.Observer

class EventLiveDataObserver<T>(private val broadcastCallback: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(event: Event<T>) {
        if (event.handled) return
        broadcastCallback(event.content)
        event.handled = true
    }
}
