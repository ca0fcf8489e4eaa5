/*
 * Holds the explainer screen's state: the registrationStatus set by RegisterExplainerFragment in
 * onCreate, and five loading flags, each starting false.
 */
package eu.cyrotix.ui.registration.explainer

import androidx.lifecycle.MutableLiveData
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.data.RegistrationStatus
import eu.cyrotix.ui.navigation.NavigationDispatcher

class RegisterExplainerViewModel constructor(
    navigationDispatcher: NavigationDispatcher
) : BaseViewModel(navigationDispatcher) {

    /**
     * Reading this before the fragment assigns it throws.
     */
    lateinit var registrationStatus: RegistrationStatus

    val loading1 = MutableLiveData(false)
    val loading2 = MutableLiveData(false)
    val loading3 = MutableLiveData(false)
    val loading4 = MutableLiveData(false)
    val loading5 = MutableLiveData(false)
}
