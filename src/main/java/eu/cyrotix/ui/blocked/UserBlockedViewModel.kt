/*
 * View model for the blocked or low-balance sheet. It exposes the profile repository and the
 * navigation dispatcher, and its analytics default to the shared Firebase instance.
 */
package eu.cyrotix.ui.blocked

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import eu.cyrotix.domain.repos.ProfilesRepository
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.navigation.NavigationDispatcher

class UserBlockedViewModel(
    val profilesRepository: ProfilesRepository,
    dispatcher: NavigationDispatcher,
    analytics: FirebaseAnalytics = Firebase.analytics
): BaseViewModel(dispatcher, analytics)
