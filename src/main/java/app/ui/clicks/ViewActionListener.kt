/*
 * One click listener class serves many unrelated views, fragments, dialogs, a Context and a plain
 * lambda. Each constructor stores its argument in component and fixes a type code from 0 to 25.
 * onClick switches on that code and casts component back to the class that constructor accepted.
 * The casts are valid only while each constructor and its branch keep the same code, so both must
 * change together. Code 25 has no branch of its own and falls into else, which treats component as
 * a WashReportPhotoFragment.
 */
package app.ui.clicks

import ai.priledex.ui.view.MessageDeliveryStatusView
import ai.priledex.ui.view.NotificationBar
import ai.priledex.ui.view.PriledexLogoView
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.MutableLiveData
import androidx.transition.TransitionManager
import com.google.android.gms.auth.api.phone.SmsRetriever
import eu.cyrotix.base.domain.model.FilterAdditionalParameter
import eu.cyrotix.base.domain.model.FilterGroup
import eu.cyrotix.base.domain.model.VerificationType
import eu.cyrotix.base.ui.data.CountryContentType
import eu.cyrotix.base.ui.instruction.InstructionPointView
import eu.cyrotix.base.ui.utils.SurveyUtils
import eu.cyrotix.base.ui.utils.hide
import eu.cyrotix.base.ui.utils.show
import eu.cyrotix.domain.models.Client
import eu.cyrotix.domain.models.RegistrationStep
import eu.cyrotix.ui.bike.photo.LordeTraPhotoFragment
import eu.cyrotix.ui.blocked.UserBlockedBottomSheetDialog
import eu.cyrotix.ui.confirmation.SignUpConfirmFragment
import eu.cyrotix.ui.country.CountryCodeSelectorDialog
import eu.cyrotix.ui.databinding.FragmentLordeTraPhotoBinding
import eu.cyrotix.ui.databinding.FragmentDrivingLicencePhotoBinding
import eu.cyrotix.ui.databinding.FragmentWashReportPhotoBinding
import eu.cyrotix.ui.filter.FilterVehiclesFragment
import eu.cyrotix.ui.filter.FilterVehiclesViewModel
import eu.cyrotix.ui.help.chat.ChatActivity
import eu.cyrotix.ui.login.LoginFragment
import eu.cyrotix.ui.login.LoginViewModel
import eu.cyrotix.ui.map.MapUtils
import eu.cyrotix.ui.operations.list.RentalsReservationsLoadingAdapter
import eu.cyrotix.ui.prepaid.PrepaidFragment
import eu.cyrotix.ui.prepaid.PrepaidViewModel
import eu.cyrotix.ui.profile.chooser.PaymentProfileChooserDialog
import eu.cyrotix.ui.registration.confirmation.RegisterEmailConfirmationFragment
import eu.cyrotix.ui.registration.confirmation.RegisterEmailConfirmationViewModel
import eu.cyrotix.ui.registration.info.RegistrationInfoView
import eu.cyrotix.ui.registration.phone.RegisterPhoneFragment
import eu.cyrotix.ui.registration.phone.RegisterPhoneViewModel
import eu.cyrotix.ui.registration.userdata.drivinglicence.photo.DrivingLicencePhotoFragment
import eu.cyrotix.ui.rental.summary.RentalSummaryFragment
import eu.cyrotix.ui.rental.summary.RentalSummaryViewModel
import eu.cyrotix.ui.surveys.postrental.PostRentalSurveyDialog
import eu.cyrotix.ui.surveys.postrental.PostRentalSurveyViewModel
import eu.cyrotix.ui.update.UpdateFragment
import eu.cyrotix.ui.utils.openAppInStore
import eu.cyrotix.ui.vehicle.VehicleDetailsFragment
import eu.cyrotix.ui.vehicle.VehicleDetailsViewModel
import eu.cyrotix.ui.wash.photo.WashReportPhotoFragment
import app.ui.gallery.ImageGalleryDialogFragment
import java.io.File
import eu.cyrotix.base.ui.utils.setVisible

class ViewActionListener : View.OnClickListener {
    /**
     * Branch selector for onClick, fixed by whichever constructor ran; nothing changes it after
     * construction.
     */
    val type: Int
    /**
     * Held as Any so one field can carry every supported target; the listener keeps this reference
     * alive for as long as a view holds the listener.
     */
    val component: Any

    constructor(id: MessageDeliveryStatusView) {
        this.type = 0
        this.component = id
    }

    constructor(id: NotificationBar) {
        this.type = 1
        this.component = id
    }

    internal constructor(id: PriledexLogoView) {
        this.type = 2
        this.component = id
    }

    constructor(id: ImageGalleryDialogFragment) {
        this.type = 3
        this.component = id
    }

    constructor(id: InstructionPointView) {
        this.type = 4
        this.component = id
    }

    constructor(id: LordeTraPhotoFragment) {
        this.type = 5
        this.component = id
    }

    constructor(id: UserBlockedBottomSheetDialog) {
        this.type = 6
        this.component = id
    }

    constructor(id: SignUpConfirmFragment) {
        this.type = 7
        this.component = id
    }

    constructor(id: CountryCodeSelectorDialog) {
        this.type = 8
        this.component = id
    }

    constructor(id: FilterVehiclesFragment) {
        this.type = 9
        this.component = id
    }

    constructor(id: ChatActivity) {
        this.type = 10
        this.component = id
    }

    constructor(id: LoginFragment) {
        this.type = 11
        this.component = id
    }

    constructor(id: RentalsReservationsLoadingAdapter.LoaderViewHolder) {
        this.type = 12
        this.component = id
    }

    constructor(id: PrepaidFragment) {
        this.type = 13
        this.component = id
    }

    constructor(id: PaymentProfileChooserDialog) {
        this.type = 14
        this.component = id
    }

    constructor(id: RegisterEmailConfirmationFragment) {
        this.type = 15
        this.component = id
    }

    constructor(id: RegistrationInfoView) {
        this.type = 16
        this.component = id
    }

    constructor(id: RegisterPhoneFragment) {
        this.type = 17
        this.component = id
    }

    internal constructor(id: DrivingLicencePhotoFragment) {
        this.type = 18
        this.component = id
    }

    constructor(id: RentalSummaryFragment) {
        this.type = 19
        this.component = id
    }

    constructor(id: PostRentalSurveyDialog) {
        this.type = 20
        this.component = id
    }

    constructor(id: UpdateFragment) {
        this.type = 21
        this.component = id
    }

    /**
     * Kotlin picks the most specific overload, so passing a ChatActivity, which is also a Context,
     * selects the ChatActivity constructor (code 10, finish) rather than this one (code 22,
     * dialer).
     */
    constructor(id: Context) {
        this.type = 22
        this.component = id
    }

    /**
     * Code 23 wraps an arbitrary callback, letting callers use this class for any no-argument
     * action.
     */
    constructor(id: () -> Unit) {
        this.type = 23
        this.component = id
    }

    constructor(id: VehicleDetailsFragment) {
        this.type = 24
        this.component = id
    }

    /**
     * Code 25 has no matching case in onClick and is served by the else branch.
     */
    constructor(id: WashReportPhotoFragment) {
        this.type = 25
        this.component = id
    }

    /**
     * The clicked view v is ignored; the action depends only on the type and component captured at
     * construction.
     */
    override fun onClick(v: View?) {
        when (type) {
            0 -> (component as MessageDeliveryStatusView).onRetryClickListener.invoke()
            1 -> (component as NotificationBar).setVisible(false)
            2 -> (component as PriledexLogoView).onPriledexLogoButtonClick.invoke()
            // The state-loss variant lets the dialog be dismissed even after its state has been
            // saved, where plain dismiss would throw.
            3 -> (component as ImageGalleryDialogFragment).dismissAllowingStateLoss()
            4 -> {
                // highlighted records whether the point is expanded; the arrow sits at 0 degrees
                // when collapsed and 180 when expanded.
                val id = component as InstructionPointView
                // Toggles the details section together with its divider and arrow
                if (id.highlighted) {
                    id.highlighted = false
                    // beginDelayedTransition must run before the visibility and rotation changes
                    // so they are captured; endTransitions then ends all pending and ongoing
                    // transitions on the container.
                    TransitionManager.beginDelayedTransition(id.binding.container)
                    id.binding.details.hide()
                    id.binding.arrow.rotation = 0f
                    id.binding.divider.hide()
                    TransitionManager.endTransitions(id.binding.container)
                } else {
                    id.highlighted = true
                    TransitionManager.beginDelayedTransition(id.binding.container)
                    id.binding.details.show()
                    id.binding.arrow.rotation = 180f
                    id.binding.divider.show()
                    TransitionManager.endTransitions(id.binding.container)
                }
            }
            5 -> {
                val id = component as LordeTraPhotoFragment
                (id.binding as FragmentLordeTraPhotoBinding).cameraPreview.takePicture()
            }
            6 -> (component as UserBlockedBottomSheetDialog).dismiss()
            7 -> {
                val id = component as SignUpConfirmFragment
                // The resend request comes first, then the SMS Retriever is started so the
                // incoming code message can be picked up by the app.
                id.viewModel.doResendCode()
                SmsRetriever.getClient(id.requireContext()).startSmsRetriever()
            }
            8 -> (component as CountryCodeSelectorDialog).dismiss()
            9 -> {
                // Clearing every filter: items are mutated in place, and the same lists are then
                // reassigned to their LiveData so observers are notified of the change.
                val id = component as FilterVehiclesFragment
                val filterVehiclesViewModel = id.viewModel as FilterVehiclesViewModel
                // Ustawienie wszystkich filtrów na false i aktualizacja MutableLiveData
                val additionalParameters = filterVehiclesViewModel.mutableAdditionalParameters.value ?: emptyList()
                additionalParameters.forEach { it.isSelected = false }
                (filterVehiclesViewModel.mutableAdditionalParameters as MutableLiveData<List<FilterAdditionalParameter>>).value =
                        additionalParameters

                // Each group is unselected along with every vehicle entry inside it, so no nested
                // selection survives the reset.
                val groups = filterVehiclesViewModel.mutableGroups.value ?: emptyList()
                groups.forEach { filterGroup ->
                    filterGroup.isSelected = false
                    filterGroup.listOfVehicle.forEach { filterItem ->
                        filterItem.isSelected = false
                    }
                }
                (filterVehiclesViewModel.mutableGroups as MutableLiveData<List<FilterGroup>>).value = groups
                // Aktualizacja stanów przycisków
                filterVehiclesViewModel.updateButtonStates()
                // Wysyłanie zaktualizowanych filtrów
                id.sendFilters()
            }
            10 -> (component as ChatActivity).finish()
            11 -> {
                // The keyboard is hidden before the selector appears; if either the country or its
                // code is null, no dialog is shown.
                val id = component as LoginFragment
                id.hideKeyboard()
                (id.viewModel as LoginViewModel).let {
                    it.countryLive.value?.code?.let { countryCode ->
                        it.dispatcher.showCountryCodeSelectorDialog(countryCode, true, CountryContentType.LOGIN)
                    }
                }
            }
            // Delegates to the holder's retry callback, so the adapter decides how loading is
            // restarted.
            12 -> (component as RentalsReservationsLoadingAdapter.LoaderViewHolder).onRetry.invoke()
            13 -> {
                val id = component as PrepaidFragment
                (id.viewModel as PrepaidViewModel).let {
                    it.dispatcher.mapToDebtList()
                }
            }
            // The abandoned-checkout event is tracked before the dialog is dismissed.
            14 -> {
                val id = component as PaymentProfileChooserDialog
                id.viewModel.let {
                    it.trackEvent("u_abandoned_checkout")
                }
                id.dismiss()
            }
            15 -> {
                // Hides the keyboard, then asks the view model to resend the confirmation code.
                val id = component as RegisterEmailConfirmationFragment
                id.hideKeyboard()
                (id.viewModel as RegisterEmailConfirmationViewModel).doResendCode()
            }
            16 -> {
                // Reads the current registration status once; a null view model or an empty
                // LiveData means the click does nothing.
                val id = component as RegistrationInfoView
                id.userStatusViewModel?.registrationStatusData?.value?.let { registrationStatus ->
                    when (registrationStatus.status) {
                        // For these three statuses, the unfinished registration step picks the
                        // screen to open; a null step or REGISTRATION_COMPLETED does nothing.
                        // Example: status VERIFICATION with step EMAIL calls
                        // toRegisterEmail(false, false).
                        Client.Status.REGISTRATION_STARTED, Client.Status.VERIFICATION, Client.Status.PROFILE_CONFIRMATION ->
                            if (registrationStatus.registrationStep != null &&
                                    registrationStatus.registrationStep != RegistrationStep.REGISTRATION_COMPLETED) {
                                // The property is read again here, so it is null-checked again;
                                // return leaves onClick entirely.
                                val userStatusViewModel = id.userStatusViewModel ?: return
                                when (registrationStatus.registrationStep) {
                                    RegistrationStep.AGREEMENTS ->
                                        userStatusViewModel.dispatcher.toRegisterAgreements(false, false)
                                    RegistrationStep.BASIC_DATA ->
                                        userStatusViewModel.dispatcher.toRegisterCustomerData(false)
                                    RegistrationStep.EMAIL ->
                                        userStatusViewModel.dispatcher.toRegisterEmail(false, false)
                                    // DOCUMENTS and MORE_PHOTOS_REQUESTED open the same screen and
                                    // differ only in the second argument, true versus false.
                                    RegistrationStep.DOCUMENTS ->
                                        userStatusViewModel.dispatcher.toDrivingLicenceCountry(VerificationType.REGULAR, true, false)
                                    RegistrationStep.MORE_PHOTOS_REQUESTED ->
                                        userStatusViewModel.dispatcher.toDrivingLicenceCountry(VerificationType.REGULAR, false, false)
                                    RegistrationStep.PAYMENT ->
                                        userStatusViewModel.dispatcher.toRegisterPayments(false)
                                    RegistrationStep.EMAIL_CONFIRMATION ->
                                        userStatusViewModel.dispatcher.toEmailConfirmation("", false)
                                    RegistrationStep.MIGRATION_REQUIRED ->
                                        userStatusViewModel.dispatcher.toStartMigration()
                                    else -> {}
                                }
                            }
                        // BLOCKED opens the blocked dialog with true; ACTIVE with a low balance
                        // opens the same dialog with false.
                        Client.Status.BLOCKED ->
                            (id.userStatusViewModel ?: return).dispatcher.showUserBlockedDialog(true)
                        Client.Status.IN_DEBT ->
                            (id.userStatusViewModel ?: return).dispatcher.mapToDebtList()
                        Client.Status.ACTIVE -> {
                            // An ACTIVE user without a low balance gets no action.
                            if (registrationStatus.isLowBalance)
                                (id.userStatusViewModel ?: return).dispatcher.showUserBlockedDialog(false)
                        }
                        else -> {}
                    }
                }
            }
            17 -> {
                val id = component as RegisterPhoneFragment
                // Same flow as the login case, but the selected country comes from the
                // registration view model and the dialog is opened with the REGISTER content type.
                id.hideKeyboard()
                (id.viewModel as RegisterPhoneViewModel).let {
                    it.selectedCountry.value?.code?.let { countryCode ->
                        it.dispatcher.showCountryCodeSelectorDialog(countryCode, true, CountryContentType.REGISTER)
                    }
                }
            }
            18 -> {
                // Cast to the driving licence layout's binding to reach its camera view and take a
                // picture.
                val id = component as DrivingLicencePhotoFragment
                (id.binding as FragmentDrivingLicencePhotoBinding).cameraView.takePicture()
            }
            19 -> {
                val id = component as RentalSummaryFragment
                (id.viewModel as RentalSummaryViewModel).apply {
                    // Flips the confirm flag: true becomes false and false becomes true, while a
                    // null value stays null because null?.not() yields null.
                    _isConfirmEnabled.value = _isConfirmEnabled.value?.not()
                }
            }
            20 -> {
                // Order of steps: dismiss, publish the result under POST_RENTAL_SURVEY_COMPLETED
                // with the rental id, delete that rental's survey files, then pop back to the map.
                val id = component as PostRentalSurveyDialog
                id.dismiss()
                val viewModel = id.viewModel as PostRentalSurveyViewModel

                // Send the result to the listener
                id.setFragmentResult(
                        "POST_RENTAL_SURVEY_COMPLETED",
                        bundleOf("RENTAL_ENDED_ID" to viewModel.rentalId)
                )

                // Remove the photos
                File(
                        SurveyUtils.getSurveyDirectory(
                                id.requireContext(),
                                viewModel.rentalId
                        )
                ).listFiles()?.forEach {
                    // listFiles returns null when the directory is missing or unreadable, in which
                    // case nothing is deleted; each delete result is ignored.
                    it.delete()
                }
                // The user goes back to the map after the photos are cleared.
                viewModel.dispatcher.popBackToMap()
            }
            // context is null when the fragment is not attached, in which case the store is not
            // opened.
            21 -> (component as UpdateFragment).context?.openAppInStore()
            22 -> {
                val id = component as Context
                // ACTION_DIAL only fills the number into the dialer, so the user still has to
                // place the call.
                val intent = Intent(
                        Intent.ACTION_DIAL,
                        Uri.fromParts("tel", "+48000000000", null)
                )
                id.startActivity(intent)
            }
            // The lambda type is erased at runtime, so the cast targets Function0<*>.
            23 -> (component as Function0<*>).invoke()
            24 -> {
                val id = component as VehicleDetailsFragment
                // If the coordinates LiveData holds no value, navigation is skipped.
                with((id.viewModel as VehicleDetailsViewModel).coordinates.value) {
                    this?.let {
                        MapUtils.instance.navigateTo(id.requireContext(), it.latitude, it.longitude)
                    }
                }
            }
            else -> {
                // Reached for code 25 and for any other code, casting component to
                // WashReportPhotoFragment and taking a picture with its camera view.
                val id = component as WashReportPhotoFragment
                (id.binding as FragmentWashReportPhotoBinding).cameraView.takePicture()
            }
        }
    }
}
