/*
 * Holds the state of the parking photo screen: the rental's data set by the fragment, the captured
 * photo, and a signal that the upload finished. The fragment writes photo and mutableEvent
 * directly and observes photo and event. The lateinit fields throw if read before the fragment
 * assigns them in onCreate.
 */
package eu.cyrotix.ui.bike.photo

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import eu.cyrotix.base.domain.model.BikeFault
import eu.cyrotix.base.domain.model.RentalCancelFault
import eu.cyrotix.base.domain.repository.SurveyRepository
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.navigation.NavigationDispatcher

class LordeTraPhotoViewModel(
    val surveyRepository: SurveyRepository,
    navigationDispatcher: NavigationDispatcher,
    firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
) : BaseViewModel(navigationDispatcher, firebaseAnalytics) {
    lateinit var rentalId: String
    lateinit var reasons: List<RentalCancelFault>
    lateinit var bikeFaults: List<BikeFault>
    lateinit var description: String

    val photo = MutableLiveData<Bitmap?>(null)

    /**
     * The mutable event stays public for the fragment to write, while event exposes the same
     * instance as read-only LiveData.
     */
    val mutableEvent = MutableLiveData<Unit>()
    val event: LiveData<Unit> = mutableEvent
}
