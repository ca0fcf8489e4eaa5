/*
 * Exposes as LiveData whether the user has a subscription and active bundles, filled from two
 * use-case streams that start as soon as the view model is built. Each check observes on the main
 * thread and adds its handle to the disposables shared through BaseViewModel. The first callback
 * sets the flag to true, completion sets it to false, and an error only prints a stack trace.
 */
package eu.cyrotix.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import eu.cyrotix.domain.repos.ProfilesRepository
import eu.cyrotix.domain.usecases.CheckActiveBundlesUseCase
import eu.cyrotix.domain.usecases.CheckSubscriptionUseCase
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.navigation.NavigationDispatcher
import io.reactivex.android.schedulers.AndroidSchedulers

class HomeViewModel(
    val checkSubscriptionUseCase: CheckSubscriptionUseCase,
    val checkActiveBundlesUseCase: CheckActiveBundlesUseCase,
    val profilesRepository: ProfilesRepository,
    navigationDispatcher: NavigationDispatcher,
    firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
) : BaseViewModel(navigationDispatcher, firebaseAnalytics) {

    /**
     * All three flags start at false, so observers see false until a stream delivers.
     */
    private val _isSubscribed = MutableLiveData(false)
    val isSubscribed: LiveData<Boolean> = _isSubscribed
    private val _hasActiveBundles = MutableLiveData(false)
    val hasActiveBundles: LiveData<Boolean> = _hasActiveBundles
    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading

    /**
     * Both checks run at construction, so the flags load without any call from the fragment.
     */
    init {
        checkSubscription()
        checkActiveBundles()
    }

    fun checkActiveBundles() {
        // Results are moved to the main thread because LiveData.value may only be set there.
        disposables.addDisposable(checkActiveBundlesUseCase.observeBundles(true).observeOn(AndroidSchedulers.mainThread()).subscribe(
            {
                _hasActiveBundles.value = true
            },
            { it.printStackTrace() },
            {
                _hasActiveBundles.value = false
            }
        ))
    }

    /**
     * This is called again from SubscriptionBuyReceiver, so every success broadcast adds another
     * subscription to disposables.
     */
    fun checkSubscription() {
        // This follows the same pattern as checkActiveBundles and feeds _isSubscribed; an error
        // leaves the flag at its last value.
        disposables.addDisposable(checkSubscriptionUseCase.observeSubscription(true).observeOn(AndroidSchedulers.mainThread()).subscribe(
            {
                _isSubscribed.value = true
            },
            { it.printStackTrace() },
            {
                _isSubscribed.value = false
            }
        ))
    }

}
