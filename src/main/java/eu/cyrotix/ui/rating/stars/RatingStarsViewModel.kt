/*
 * Holds the chosen rating as a float starting at 0.0f and logs review_start once each time a view
 * model is created.
 */
package eu.cyrotix.ui.rating.stars

import androidx.lifecycle.MutableLiveData
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.navigation.NavigationDispatcher

class RatingStarsViewModel(
    navigationDispatcher: NavigationDispatcher,
) : BaseViewModel(navigationDispatcher) {

    val ratingLiveData = MutableLiveData<Float>(0.0f)

    init {
        analytics.logEvent("review_start", null)
    }

}
