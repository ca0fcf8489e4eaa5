package eu.cyrotix.ui.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import eu.cyrotix.base.domain.model.VerificationType
import eu.cyrotix.ui.R
import eu.cyrotix.domain.models.Client
import eu.cyrotix.domain.models.RegistrationStep
import eu.cyrotix.domain.repos.PrepaidRepository
import eu.cyrotix.domain.repos.ProfilesRepository
import eu.cyrotix.domain.usecases.CheckUserStatusUseCase
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.data.RegistrationStatus
import eu.cyrotix.ui.navigation.NavigationDispatcher
import io.reactivex.android.schedulers.AndroidSchedulers

class UserStatusViewModel(
    private val checkUserStatusUseCase: CheckUserStatusUseCase,
    private val profilesRepository: ProfilesRepository,
    private val prepaidRepository: PrepaidRepository,
    dispatcher: NavigationDispatcher,
    firebaseAnalytics: FirebaseAnalytics = Firebase.analytics,
) : BaseViewModel(dispatcher, firebaseAnalytics) {

    private val _registrationStatus = MutableLiveData<RegistrationStatus?>(null)
    val registrationStatusData: LiveData<RegistrationStatus?> = _registrationStatus
    private var registrationHandled = false
    private var statusChecked = false

    /**
     * Polling starts as soon as the view model is constructed.
     */
    init {
        checkStatus()
    }

    /**
     * Each call subscribes again, so every call adds another disposable alongside any earlier
     * ones.
     */
    fun checkStatus() {
        // statusChecked is set on each emission, before the switch to the main thread.
        addDisposable(disposables, checkUserStatusUseCase.startStatusPolling()
            .map { status -> status.also { statusChecked = true } }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ showRegistrationSuccessDialog() },
                { handleRegistrationStatus() },
                { handleRegistrationStatus() }))
    }

    /**
     * A null status, or any status other than REGISTRATION_STARTED or VERIFICATION, sends the user
     * to the contact screen.
     */
    fun handleRegistrationStatus() {
        _registrationStatus.value?.let {
            when (it.status) {
                Client.Status.REGISTRATION_STARTED, Client.Status.VERIFICATION -> handleRegistrationNotFinished(
                    it)

                else -> dispatcher.navigateToContact()
            }
        } ?: dispatcher.navigateToContact()
    }

    /**
     * Maps the unfinished registration step to a destination, and any step not listed here falls
     * back to contact.
     */
    private fun handleRegistrationNotFinished(it: RegistrationStatus) {
        when (it.registrationStep) {
            RegistrationStep.EMAIL -> dispatcher.navigateToPermissions()
            RegistrationStep.BASIC_DATA -> dispatcher.navigateToMenu()
            RegistrationStep.AGREEMENTS -> dispatcher.navigateToLocationPermission()
            RegistrationStep.DOCUMENTS -> dispatcher.navigateToVerification(VerificationType.REGULAR)
            // Same verification type as DOCUMENTS, but with the extra false argument.
            RegistrationStep.MORE_PHOTOS_REQUESTED -> dispatcher.navigateToVerification(
                VerificationType.REGULAR, false)

            RegistrationStep.PAYMENT -> dispatcher.navigateToCameraPermission()
            RegistrationStep.EMAIL_CONFIRMATION -> dispatcher.navigateToSearchResults()
            RegistrationStep.MIGRATION_REQUIRED -> dispatcher.navigateToSubscriptions()
            else -> dispatcher.navigateToContact()
        }
    }

    /**
     * Runs for every emitted status, while both an error and completion go to
     * handleRegistrationStatus instead.
     */
    fun showRegistrationSuccessDialog() {
        showMessage(R.string.register_success_dialog_message,
            R.string.register_success_dialog_title,
            R.drawable.ic_birdman_dialog_celebrate,
            R.string.common_close)
    }
}
