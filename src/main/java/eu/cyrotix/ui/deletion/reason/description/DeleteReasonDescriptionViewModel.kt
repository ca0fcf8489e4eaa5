/*
 * Holds the free-text comment for the deletion reason as LiveData and passes the navigation
 * dispatcher and analytics instance on to BaseViewModel.
 */
package eu.cyrotix.ui.deletion.reason.description

import androidx.lifecycle.MutableLiveData
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.navigation.NavigationDispatcher

class DeleteReasonDescriptionViewModel(
    navigationDispatcher: NavigationDispatcher,
    firebaseAnalytics: FirebaseAnalytics = Firebase.analytics,
): BaseViewModel(navigationDispatcher, firebaseAnalytics) {

    /**
     * Starts as an empty string, not null.
     */
    val reasonDescription = MutableLiveData("")

}
