/*
 * Holds the rating comment text as LiveData, starting empty, which the description fragment reads
 * on submit.
 */
package eu.cyrotix.ui.rating.description

import androidx.lifecycle.MutableLiveData

import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.navigation.NavigationDispatcher

class RatingDescriptionViewModel(navigationDispatcher: NavigationDispatcher) :
    BaseViewModel(navigationDispatcher) {
    val mutableDescription = MutableLiveData("")
}
