/*
 * A MutableLiveData holding Event wrappers, adding no behavior of its own.
 */
package eu.cyrotix.base.ui.utils

import androidx.lifecycle.MutableLiveData

class MutableEventLiveData<T> : MutableLiveData<Event<T>>()
