/*
 * Backs the tracking info screen: it holds the agreement id that the fragment sets and sends that
 * agreement's acceptance through the agreements repository. accepted is a read-only view of
 * mutableAccepted, which isCancellable fills and the fragment observes to close the screen.
 * Repository results are observed on the Android main thread, and the subscription is kept in the
 * base class's disposables.
 */
package eu.cyrotix.ui.tracking

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.callbacks4.ViewCallback
import com.norrovio.lib.AmMonitor
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.tracking.consumers.MobileTrackingConsumer
import eu.cyrotix.domain.models.AgreementAcceptance
import eu.cyrotix.domain.models.AgreementType
import eu.cyrotix.domain.repos.AgreementsRepository
import eu.cyrotix.domain.repos.ProfilesRepository
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.navigation.NavigationDispatcher
import io.reactivex.android.schedulers.AndroidSchedulers

class MobileTrackingInfoViewModel(
    val agreementsRepository: AgreementsRepository,
    val profilesRepository: ProfilesRepository,
    val salesManago: AmMonitor,
    navigationDispatcher: NavigationDispatcher,
    firebaseAnalytics: FirebaseAnalytics = Firebase.analytics,
) : BaseViewModel(navigationDispatcher, firebaseAnalytics) {
    /**
     * Stays null until the fragment's onCreate copies it from the navigation arguments.
     */
    var agreementId: String? = null

    /**
     * Carries no data; only the fact of an emission matters to the observer.
     */
    val mutableAccepted = MutableLiveData<Unit>()
    val accepted: LiveData<Unit> = mutableAccepted

    override fun isCancellable(): Boolean {
        // postValue delivers on the main thread later, so the fragment's observer runs after this
        // has returned true.
        mutableAccepted.postValue(Unit)
        return true
    }

    fun acceptMobileTrackingAgreement() {
        loading.setValue(true)
        // With a null id nothing is subscribed. Otherwise one acceptance is sent (accepted = true,
        // type MOBILE_TRACKING) with false as the second argument, and in RxJava's subscribe the
        // first handler receives success and the second receives the error.
        agreementId?.let { agreementId ->
            disposables.addDisposable(agreementsRepository.acceptAgreements(
                    listOf(AgreementAcceptance(agreementId, true, AgreementType.MOBILE_TRACKING)),
                    false,
                ).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ViewCallback(this), MobileTrackingConsumer(this, 0)),
            )
        }
    }

    /**
     * Syncs the client's e-mail and id to the marketing monitor, as after an accepted agreement.
     */
    fun updateSalesManagoClient() {
        // Invokes the same ViewCallback type that acceptMobileTrackingAgreement subscribes as its
        // success handler, here called directly.
        ViewCallback(this).run()
    }
}
