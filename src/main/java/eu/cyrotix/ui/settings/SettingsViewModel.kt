/*
 * Exposes whether the user has finished registration, judged from the client status. Any status
 * other than REGISTRATION_STARTED or VERIFICATION counts as finished. A cached status is used
 * directly, and otherwise status polling supplies it.
 */
package eu.cyrotix.ui.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import eu.cyrotix.domain.models.Client
import eu.cyrotix.domain.usecases.CheckUserStatusUseCase
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.navigation.NavigationDispatcher

import io.reactivex.android.schedulers.AndroidSchedulers

class SettingsViewModel(
    private val checkUserStatusUseCase: CheckUserStatusUseCase,
    val appVersion: String,
    navigationDispatcher: NavigationDispatcher
) : BaseViewModel(navigationDispatcher) {

    /**
     * It is not private, so other code can also write the value.
     */
    val _registrationFinished = MutableLiveData<Boolean>()
    val registrationFinished: LiveData<Boolean> = _registrationFinished

    init {
        val localStatus = checkUserStatusUseCase.currentStatus;
        if (localStatus != null) {
            // For example, a cached VERIFICATION status gives false, and a cached status outside
            // the two listed gives true. This branch starts no polling.
            _registrationFinished.value = localStatus !in listOf(Client.Status.REGISTRATION_STARTED, Client.Status.VERIFICATION)
        } else {
            // Reached only when no status is cached. Each emitted status recomputes the flag, and
            // errors are ignored, so the value stays unset if nothing arrives.
            disposables.addDisposable(checkUserStatusUseCase.startStatusPolling(false)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { _registrationFinished.value = (it.status != Client.Status.REGISTRATION_STARTED && it.status != Client.Status.VERIFICATION) },
                        {}
                    )
            )
        }
    }
}
