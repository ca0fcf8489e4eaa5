package eu.cyrotix.ui.map

import androidx.lifecycle.LiveData
import app.map.UserStatusCallback
import eu.cyrotix.base.domain.model.ProfileType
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
    val checkUserStatusUseCase: CheckUserStatusUseCase,
    val profilesRepository: ProfilesRepository,
    val prepaidRepository: PrepaidRepository,
    dispatcher: NavigationDispatcher,
    firebaseAnalytics: FirebaseAnalytics = Firebase.analytics,
) : BaseViewModel(dispatcher, firebaseAnalytics) {

    private val _registrationStatus = MutableLiveData<RegistrationStatus?>(null)
    val registrationStatusData: LiveData<RegistrationStatus?> = _registrationStatus
    var registrationHandled = false
    var statusChecked = false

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
        disposables.addDisposable(checkUserStatusUseCase.startStatusPolling()
            .map { status -> status.also { statusChecked = true } }
            // The status reaches the cards with the chosen profile (UserStatusCallback kind 0).
            .map { RegistrationStatus(it, profilesRepository.getProfileType() == ProfileType.CORPORATION) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UserStatusCallback(this, 0),
                UserStatusCallback(this, 1),
                // The poll ends once the client is active: the screen that asked stays open.
                { }))
    }

    /**
     * A null status, or any status other than REGISTRATION_STARTED or VERIFICATION, sends the user
     * back to the map.
     */
    fun handleRegistrationStatus() {
        _registrationStatus.value?.let {
            when (it.status) {
                Client.Status.REGISTRATION_STARTED, Client.Status.VERIFICATION -> handleRegistrationNotFinished(
                    it)

                else -> dispatcher.popBackToMap()
            }
        } ?: dispatcher.popBackToMap()
    }

    /**
     * Maps the unfinished registration step to a destination, and any step not listed here goes
     * back to the map.
     */
    private fun handleRegistrationNotFinished(it: RegistrationStatus) {
        when (it.registrationStep) {
            RegistrationStep.EMAIL -> dispatcher.toRegisterEmail(false, false)
            RegistrationStep.BASIC_DATA -> dispatcher.toRegisterCustomerData(false)
            RegistrationStep.AGREEMENTS -> dispatcher.toRegisterAgreements(false, false)
            RegistrationStep.DOCUMENTS -> dispatcher.toDrivingLicenceCountry(VerificationType.REGULAR, true, false)
            // Same screen as DOCUMENTS, but the licence country can no longer be changed.
            RegistrationStep.MORE_PHOTOS_REQUESTED -> dispatcher.toDrivingLicenceCountry(
                VerificationType.REGULAR, false, false)

            RegistrationStep.PAYMENT -> dispatcher.toRegisterPayments(false)
            RegistrationStep.EMAIL_CONFIRMATION -> dispatcher.toEmailConfirmation("", false)
            RegistrationStep.MIGRATION_REQUIRED -> dispatcher.toStartMigration()
            else -> dispatcher.popBackToMap()
        }
    }

    /**
     * Shown once a registration reaches verification (UserStatusCallback); completion of the
     * status stream goes to handleRegistrationStatus instead.
     */
    fun showRegistrationSuccessDialog() {
        showMessage(R.string.register_success_dialog_message,
            R.string.register_success_dialog_title,
            R.drawable.ic_birdman_dialog_celebrate,
            R.string.common_close)
    }

    /** The client's registration status, as the map screen names it. */
    val contactViewData: LiveData<RegistrationStatus?>
        get() = registrationStatusData

    /** Set once the regulations were checked after a finished registration. */
    var isCheckedRegulation = false

    /** Opens the agreements step, where the regulations are accepted. */
    fun requestRegulationAgreements() = dispatcher.toRegisterAgreements(false, false)

    /** After a finished registration: the registration success dialog. */
    fun startPositionUpdateTest() = showRegistrationSuccessDialog()

    /** The published registration status, as the status consumer names it. */
    val registrationStatus: MutableLiveData<RegistrationStatus?>
        get() = _registrationStatus
}
