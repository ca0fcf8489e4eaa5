/*
 * Keeps a status flag that is true unless the client is IN_DEBT, and requests account deletion
 * codes from the repository. The flag starts true. Then init sets it from the use case's cached
 * status, or, if none is cached, from each value the polling stream emits. Every subscription is
 * added to disposables. Results are moved to the main thread because setValue must be called
 * there.
 */
package eu.cyrotix.ui.privacy

import app.observers.TaskDispatcher
import privacy.PrivacyConsumer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import eu.cyrotix.domain.models.Client
import eu.cyrotix.domain.repos.DeletionAccountRepository
import eu.cyrotix.domain.usecases.CheckUserStatusUseCase
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.navigation.NavigationDispatcher
import io.reactivex.android.schedulers.AndroidSchedulers

class PrivacyViewModel(
    private val deletionAccountRepository: DeletionAccountRepository,
    val userStatusUseCase: CheckUserStatusUseCase,
    navigationDispatcher: NavigationDispatcher,
    firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
) : BaseViewModel(navigationDispatcher, firebaseAnalytics) {

    val _status = MutableLiveData<Boolean>(true)
    val status: LiveData<Boolean> get() = _status

    init {
        val cachedStatus = userStatusUseCase.currentStatus
        if (cachedStatus != null) {
            _status.setValue(cachedStatus != Client.Status.IN_DEBT)
        } else {
            // Poll errors go to the empty handler, so status keeps its last value.
            disposables.addDisposable(userStatusUseCase.startStatusPolling(false)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            _status.setValue(it.status != Client.Status.IN_DEBT)
                        },
                        {}
                    )
            )
        }
    }

    fun requestDeletionCode() {
        // refreshing is raised before the request starts. Because this uses setValue,
        // requestDeletionCode must be called on the main thread.
        refreshing.setValue(true)
        disposables.addDisposable(deletionAccountRepository.requestDeleteAccountCode()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    TaskDispatcher(this),
                    PrivacyConsumer(this, 1)
                )
        )
    }
}
