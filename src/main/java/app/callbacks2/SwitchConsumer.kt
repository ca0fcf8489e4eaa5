/*
 * Routes one RxJava value to a handler chosen when the consumer is built. Each public constructor
 * pairs one owner type with a fixed integer tag. `accept` switches on that tag, casts `owner` back
 * to that type, and casts the incoming item to the type that handler expects. The handlers cover
 * in-app message display and logging, test-device tracking, completing emitters and task sources,
 * retrying or finishing polling use cases, and pushing results or errors into view-model LiveData.
 * Nothing is shared between instances; each handler reads and writes only its own owner's state.
 * If the item's type does not match the tag, the cast fails with a ClassCastException.
 */
package app.callbacks2

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData
import androidx.preference.PreferenceManager
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.inappmessaging.internal.AnalyticsEventsManager
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl
import com.google.firebase.inappmessaging.internal.Logging
import com.google.firebase.inappmessaging.internal.TestDeviceHelper
import com.google.firebase.inappmessaging.model.TriggeredInAppMessage
import com.google.internal.firebase.inappmessaging.v1.CampaignProto
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse
import eu.cyrotix.base.domain.model.CarDetails
import eu.cyrotix.base.domain.model.Country
import eu.cyrotix.base.domain.model.ReservationDetails
import eu.cyrotix.base.domain.model.ReservationPaymentDetails
import eu.cyrotix.base.domain.model.error.ExceptionBase
import eu.cyrotix.base.domain.model.error.is404
import eu.cyrotix.base.domain.usecases.CheckActiveRentalUseCase
import eu.cyrotix.base.domain.usecases.CheckActiveReservationUseCase
import eu.cyrotix.base.domain.usecases.CheckCarDoorUseCase
import eu.cyrotix.base.ui.utils.AureolaResolver
import eu.cyrotix.conn.repos.ReservationRepositoryImpl
import eu.cyrotix.ui.R
import eu.cyrotix.domain.models.Client
import eu.cyrotix.domain.models.UserStatus
import eu.cyrotix.ui.bike.fault.BikeReportFaultViewModel
import eu.cyrotix.ui.bike.fault.ReportFaultsErrorAction
import eu.cyrotix.ui.bike.photo.LordeTraPhotoViewModel
import eu.cyrotix.ui.bike.photo.SendPhotoAndEndRentalErrorAction
import eu.cyrotix.ui.country.CountryCodeSelectorViewModel
import eu.cyrotix.ui.deletion.confirmation.ending.DeleteAccountEndingConfirmationViewModel
import eu.cyrotix.ui.deletion.confirmation.ending.DeleteAccountErrorAction
import eu.cyrotix.ui.login.LoginViewModel
import eu.cyrotix.ui.map.ActiveReservationViewModel
import eu.cyrotix.ui.operations.list.RentalsReservationsListViewModel
import eu.cyrotix.ui.password.change.ChangePasswordErrorAction
import eu.cyrotix.ui.password.change.ChangePasswordViewModel
import eu.cyrotix.ui.password.code.PasswordCodeViewModel
import eu.cyrotix.ui.password.code.ResendCodeErrorAction
import eu.cyrotix.ui.registration.userdata.drivinglicence.type.DrivingLicenceDocumentTypeViewModel
import eu.cyrotix.ui.settings.SettingsViewModel
import eu.cyrotix.ui.settings.language.LanguageRefreshErrorAction
import eu.cyrotix.ui.settings.language.LanguageViewModel
import eu.cyrotix.ui.surveys.postrental.PostRentalSurveyViewModel
import eu.cyrotix.ui.surveys.postrental.SendSurveyErrorAction
import eu.cyrotix.ui.surveys.prerental.dialog.TorbeNorDialogViewModel
import eu.cyrotix.ui.surveys.prerental.dialog.SkipSurveyCancelAction
import eu.cyrotix.ui.surveys.prerental.dialog.SkipSurveyErrorAction
import eu.cyrotix.ui.surveys.prerental.photo.TorbeNorPhotoViewModel
import eu.cyrotix.ui.surveys.prerental.photo.SkipSurveyPhotoErrorAction
import eu.cyrotix.ui.surveys.prerental.reason.TorbeNorReasonViewModel
import eu.cyrotix.ui.surveys.prerental.reason.SkipSurveyReasonErrorAction
import io.reactivex.CompletableEmitter
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.Consumer
import io.reactivex.internal.operators.completable.CompletableCreate
import io.reactivex.internal.operators.completable.CompletableTimer
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * The primary constructor is private, so `branch` can only come from one of the typed constructors
 * below. This keeps the tag and the runtime type of `owner` in step for the casts in `accept`.
 * Neither field is reassigned after construction.
 */
class SwitchConsumer private constructor(
    @JvmField val branch: Int,
    @JvmField val owner: Any
) : Consumer<Any> {

    /**
     * No constructor produces the tags 9, 11, 12 or 13, so `accept` has no handler for them.
     */
    constructor(owner: FirebaseInAppMessaging) : this(0, owner)
    constructor(owner: TaskCompletionSource<*>) : this(1, owner)
    constructor(owner: CampaignProto.ThickContent) : this(2, owner)
    constructor(owner: AnalyticsEventsManager) : this(3, owner)
    constructor(owner: TestDeviceHelper) : this(4, owner)
    constructor(owner: CompletableEmitter) : this(5, owner)
    constructor(owner: CheckActiveRentalUseCase) : this(6, owner)
    constructor(owner: CheckActiveReservationUseCase) : this(7, owner)
    constructor(owner: CheckCarDoorUseCase) : this(8, owner)
    constructor(owner: ReservationRepositoryImpl) : this(10, owner)
    constructor(owner: BikeReportFaultViewModel) : this(14, owner)
    constructor(owner: LordeTraPhotoViewModel) : this(15, owner)
    constructor(owner: CountryCodeSelectorViewModel) : this(16, owner)
    constructor(owner: DeleteAccountEndingConfirmationViewModel) : this(17, owner)
    constructor(owner: LoginViewModel) : this(18, owner)
    constructor(owner: ActiveReservationViewModel) : this(19, owner)
    constructor(owner: RentalsReservationsListViewModel) : this(20, owner)
    constructor(owner: ChangePasswordViewModel) : this(21, owner)
    constructor(owner: PasswordCodeViewModel) : this(22, owner)
    constructor(owner: DrivingLicenceDocumentTypeViewModel) : this(23, owner)
    constructor(owner: SettingsViewModel) : this(24, owner)
    constructor(owner: LanguageViewModel) : this(25, owner)
    constructor(owner: PostRentalSurveyViewModel) : this(26, owner)
    constructor(owner: TorbeNorDialogViewModel) : this(27, owner)
    constructor(owner: TorbeNorPhotoViewModel) : this(28, owner)
    constructor(owner: TorbeNorReasonViewModel) : this(29, owner)

    /**
     * Needed for the unchecked generic casts in branches 1, 16, 18 and 20.
     */
    @Suppress("UNCHECKED_CAST")
    override fun accept(t: Any) {
        // Each handler casts `t` without checking it first. A subscriber that emits the wrong kind
        // of item for this tag fails here, not inside the owner.
        when (branch) {
            // If `d` is null the safe call skips the call, so nothing is passed on for display.
            0 -> {
                val inAppMessaging = owner as FirebaseInAppMessaging
                val message = t as TriggeredInAppMessage
                val callbacksFactory = inAppMessaging.a
                // A new DisplayCallbacksImpl is built for each triggered message. It takes the
                // eight fields read from `callbacksFactory` in order, then `message.a` and
                // `message.b`. The same `message.a` is also the first argument to the display
                // call.
                inAppMessaging.d?.displayMessage(
                    message.a,
                    DisplayCallbacksImpl(
                        callbacksFactory.a,
                        callbacksFactory.b,
                        callbacksFactory.c,
                        callbacksFactory.d,
                        callbacksFactory.e,
                        callbacksFactory.f,
                        callbacksFactory.g,
                        callbacksFactory.h,
                        message.a,
                        message.b
                    )
                )
            }
            // TaskCompletionSource.setResult throws if the task is already complete, so this
            // consumer should see at most one item per source.
            1 -> (owner as TaskCompletionSource<Any>).setResult(t)
            2 -> {
                val thickContent = owner as CampaignProto.ThickContent
                val aBoolean = t as Boolean
                // The boolean is only logged. It goes out under the vanilla-payload id or the
                // experimental-payload id, chosen by the payload case. For any other payload case
                // nothing is logged.
                if (thickContent.I() == CampaignProto.ThickContent.PayloadCase.VANILLA_PAYLOAD) {
                    Logging.b(
                        String.format(
                            "Already impressed campaign %s ? : %s",
                            thickContent.L().G(),
                            aBoolean
                        )
                    )
                } else if (thickContent.I() == CampaignProto.ThickContent.PayloadCase.EXPERIMENTAL_PAYLOAD) {
                    Logging.b(
                        String.format(
                            "Already impressed experiment %s ? : %s",
                            thickContent.G().G(),
                            aBoolean
                        )
                    )
                }
            }
            3 -> {
                val analyticsEventsManager = owner as AnalyticsEventsManager
                val response = t as FetchEligibleCampaignsResponse
                // collect the analytics event names of all triggering conditions
                val events = HashSet<String>()
                // Triggering conditions whose event name is empty are skipped. The HashSet keeps
                // one copy of a name, so two campaigns that trigger on the same event add it once.
                for (content in response.H()) {
                    for (condition in content.K()) {
                        if (!TextUtils.isEmpty(condition.E().F())) {
                            events.add(condition.E().F())
                        }
                    }
                }
                if (events.size > 50) {
                    Logging.b("Too many contextual triggers defined - limiting to 50")
                }
                Logging.a("Updating contextual triggers for the following analytics events: $events")
                analyticsEventsManager.c.a(events)
            }
            4 -> {
                val testDeviceHelper = owner as TestDeviceHelper
                val fetchEligibleCampaignsResponse = t as FetchEligibleCampaignsResponse
                // Once flag `b` is true this whole branch does nothing, so the counting and
                // scanning below stop after the first match.
                if (!testDeviceHelper.b) {
                    // While flag `c` is set, each response raises counter `d` by one. On the fifth
                    // response (d goes 4 → 5) `c` is cleared and "fresh_install" is written as
                    // false through `a`. After that the counter no longer changes.
                    if (testDeviceHelper.c) {
                        val nRefreshedSessions = ++testDeviceHelper.d
                        if (nRefreshedSessions >= 5) {
                            testDeviceHelper.c = false
                            val prefs = testDeviceHelper.a
                            prefs.b("fresh_install", false)
                        }
                    }
                    for (content in fetchEligibleCampaignsResponse.H()) {
                        if (content.H()) {
                            testDeviceHelper.b = true
                            testDeviceHelper.a.b("test_device", true)
                            Logging.b("Setting this device as a test device")
                            break
                        }
                    }
                }
            }
            5 -> {
                val emitter = owner as CompletableEmitter
                val e = t as Throwable
                // The error goes straight to the Completable's subscriber; no other action is
                // taken.
                emitter.onError(e)
            }
            6 -> {
                val checkActiveRentalUseCase = owner as CheckActiveRentalUseCase
                val e = t as Throwable
                // The error is printed in every case, before the decision below is made.
                e.printStackTrace()
                // A 404 ends polling, whether it comes alone or inside a CompositeException. For
                // example, a CompositeException holding an IOException and a 404 completes
                // `rentalSubject`. Any other error, alone or composite, calls schedulePolling(15L,
                // 15L) and returns without completing.
                if (!e.is404()) {
                    if (e !is CompositeException) {
                        checkActiveRentalUseCase.schedulePolling(15L, 15L)
                        return
                    } else {
                        var ok = false
                        for (exception in e.exceptions) {
                            if (exception.is404()) {
                                ok = true
                                break
                            }
                        }
                        if (!ok) {
                            checkActiveRentalUseCase.schedulePolling(15L, 15L)
                            return
                        }
                    }
                }
                // The safe call means a null `rentalSubject` is skipped quietly.
                checkActiveRentalUseCase.rentalSubject?.onComplete()
            }
            7 -> {
                val checkActiveReservationUseCase = owner as CheckActiveReservationUseCase
                val e = t as Throwable
                // Same rule as branch 6, without printing the error: a 404 anywhere completes
                // `reservationSubject`, and any other error reschedules polling with (15L, 15L).
                if (!e.is404()) {
                    if (e !is CompositeException) {
                        checkActiveReservationUseCase.schedulePolling(15L, 15L)
                        return
                    } else {
                        var ok = false
                        for (exception in e.exceptions) {
                            if (exception.is404()) {
                                ok = true
                                break
                            }
                        }
                        if (!ok) {
                            checkActiveReservationUseCase.schedulePolling(15L, 15L)
                            return
                        }
                    }
                }
                checkActiveReservationUseCase.reservationSubject?.onComplete()
            }
            8 -> {
                val checkCarDoorUseCase = owner as CheckCarDoorUseCase
                val e = t as Throwable
                val emitter2 = checkCarDoorUseCase.emitter
                // If `emitter` is null when the error arrives, the error is dropped.
                if (emitter2 != null) emitter2.onError(e)
            }
            10 -> {
                val reservationRepositoryImpl = owner as ReservationRepositoryImpl
                val details = t as ReservationDetails
                // The stored profile id comes from the default SharedPreferences. getString
                // returns null when the key was never written, so the third constructor argument
                // may be null.
                val prefs2 = PreferenceManager.getDefaultSharedPreferences(reservationRepositoryImpl.context)
                val profileType = details.profileType
                val profileId = details.profileId
                // This replaces `paymentDetails` on every emission. The profile id and type come
                // from the reservation, and the stored id from preferences sits next to them.
                reservationRepositoryImpl.paymentDetails = ReservationPaymentDetails(
                    profileId,
                    profileType,
                    prefs2.getString("reservation_payment_profile_id", null)
                )
            }
            14 -> {
                val reportFaultViewModel = owner as BikeReportFaultViewModel
                val e = t as Throwable
                // The spinner is cleared before the error is shown. The retry action is bound to
                // this view model, and no cancel action is passed.
                reportFaultViewModel.refreshing.setValue(false)
                val errorBuilder = ReportFaultsErrorAction(reportFaultViewModel)
                reportFaultViewModel.showError(e, errorBuilder, null)
            }
            15 -> {
                val photoViewModel = owner as LordeTraPhotoViewModel
                val e = t as Throwable
                photoViewModel.refreshing.setValue(false)
                // Clearing `photo` as well as `refreshing` means a failed send leaves no photo
                // selected. The error action here is an object, not built from the view model.
                photoViewModel.photo.setValue(null)
                val errorBuilder2 = SendPhotoAndEndRentalErrorAction
                photoViewModel.showError(e, errorBuilder2, null)
            }
            16 -> {
                val countryCodeSelectorViewModel = owner as CountryCodeSelectorViewModel
                val countries = t as List<Country>
                val list = countryCodeSelectorViewModel.countries
                // The new countries are appended to the list already held rather than replacing
                // it, so a second emission adds after the first. The LiveData is then set to that
                // same list instance.
                list.addAll(countries)
                val liveData = countryCodeSelectorViewModel.countriesLiveData
                liveData.setValue(countryCodeSelectorViewModel.countries)
            }
            17 -> {
                val confirmationViewModel = owner as DeleteAccountEndingConfirmationViewModel
                val e = t as Throwable
                // An IOException only navigates back. It neither clears `refreshing` nor shows an
                // error. Every other error clears the spinner and shows an error with a
                // delete-account retry action.
                if (e is IOException) {
                    confirmationViewModel.dispatcher.navigateBack()
                } else {
                    confirmationViewModel.refreshing.setValue(false)
                    val errorBuilder3 = DeleteAccountErrorAction(confirmationViewModel)
                    confirmationViewModel.showError(e, errorBuilder3, null)
                }
            }
            18 -> {
                val loginViewModel = owner as LoginViewModel
                val countries2 = t as List<Country>
                // find returns the first country whose code is "PL", or null when none matches. In
                // that case `country` is set to null.
                val country = countries2.find { it.code == "PL" }
                loginViewModel.country.setValue(country)
            }
            19 -> {
                val viewModel = owner as ActiveReservationViewModel
                val reservation = t as ReservationDetails
                // Cleared on every update, whatever the status.
                viewModel.reservationLoading.setValue(false)
                // `refreshing` is updated only when the rental check is off, or when it is on and
                // either the update is CANDIDATE or no reservation is held yet. For example, check
                // on, status ACTIVE and a reservation already held leaves `refreshing` unchanged.
                // A null check value matches neither comparison and also leaves it unchanged.
                if (viewModel.rentalCheckEnabled.getValue() == false || (viewModel.rentalCheckEnabled.getValue() == true && (reservation.status == ReservationDetails.Status.CANDIDATE || viewModel.reservation.getValue() == null))) {
                    viewModel.refreshing.setValue(reservation.status == ReservationDetails.Status.CANDIDATE)
                }
                if (viewModel.lastStatus == ReservationDetails.Status.CANDIDATE && reservation.status == ReservationDetails.Status.ACTIVE) {
                    viewModel.activatedVehicleType.setValue(reservation.vehicleType)
                }
                viewModel.lastStatus = reservation.status
                // CANDIDATE updates stop here. They record the status but publish none of the
                // reservation or vehicle fields below, so those keep their previous values.
                if (reservation.status != ReservationDetails.Status.CANDIDATE) {
                    val reservationLiveData = viewModel.reservation
                    var copy = reservation
                    // keep the last known cost when the update comes without one
                    if (reservationLiveData.getValue()?.cost != null && reservation.cost == null) {
                        copy = reservation.copy(cost = viewModel.reservation.getValue()?.cost)
                    }
                    reservationLiveData.setValue(copy)
                    viewModel.vehicleType.setValue(reservation.vehicleType)
                    viewModel.vehicleName.setValue(reservation.vehicle?.fullName())
                    viewModel.vehicleIdentity.setValue(reservation.vehicle?.visibleIdentity)
                    viewModel.fuelPercentage.setValue(reservation.fuelPercentage)
                    viewModel.distance.setValue(reservation.vehicle?.distance)
                    // The remaining range defaults to 0.0f when there is no vehicle or it returns
                    // no range.
                    viewModel.remainingRange.setValue(reservation.vehicle?.remainingRange()?.toFloat() ?: 0.0f)
                    viewModel.vehicleImage.setValue(reservation.vehicleImage())
                    // For a vehicle that is not CarDetails the cast yields null, so both bonuses
                    // and the aureola URL are set to null.
                    val carDetails = reservation.vehicle as? CarDetails
                    viewModel.refuelingBonus.setValue(carDetails?.refuelingBonus)
                    viewModel.washingBonus.setValue(carDetails?.washingBonus)
                    viewModel.aureolaUrl.setValue(carDetails?.let { details ->
                        AureolaResolver.buildAureolaUrl(details)
                    })
                    viewModel.groupName.setValue(reservation.vehicle?.metaModel?.group?.name)
                    viewModel.lastPosition.setValue(reservation.vehicle?.lastPosition())
                }
            }
            20 -> {
                val listViewModel = owner as RentalsReservationsListViewModel
                val items = t as PagingData<*>
                (listViewModel.mutableRentals as MutableLiveData<Any?>).setValue(items)
            }
            21 -> {
                val viewModel2 = owner as ChangePasswordViewModel
                val error2 = t as Throwable
                // The spinner is cleared first in every case. The two known errors get their own
                // cancelable dialogs and return early, and any other error falls through to the
                // generic error with a change-password retry action.
                viewModel2.refreshing.setValue(false)
                if (error2 is ExceptionBase.InvalidPassword) {
                    viewModel2.showDialog(
                        R.string.error_invalid_password,
                        R.string.error_invalid_old_password_title,
                        R.drawable.ic_birdman_survey,
                        cancelable = true
                    )
                    return
                }
                if (error2 is ExceptionBase.TooManyCodesRequested) {
                    viewModel2.showDialog(
                        R.string.error_invalid_password_too_many_codes,
                        R.string.error_invalid_old_password_title,
                        R.drawable.ic_birdman_survey,
                        cancelable = true
                    )
                    return
                }
                val errorBuilder4 = ChangePasswordErrorAction(viewModel2)
                viewModel2.showError(error2, errorBuilder4, null)
            }
            22 -> {
                val viewModel = owner as PasswordCodeViewModel
                val e = t as Throwable
                // Only TooManyCodesRequested gets its own message, with a close button. Every
                // other error shows the generic error with a resend-code retry action.
                viewModel.refreshing.setValue(false)
                if (e is ExceptionBase.TooManyCodesRequested) {
                    viewModel.showMessage(
                        R.string.error_too_many_code_requests,
                        R.string.error_too_many_code_requests_title,
                        R.drawable.ic_bridman_trouble,
                        R.string.common_close
                    )
                    return
                }
                val errorBuilder5 = ResendCodeErrorAction(viewModel)
                viewModel.showError(e, errorBuilder5, null)
            }
            23 -> {
                val drivingLicenceDocumentTypeViewModel = owner as DrivingLicenceDocumentTypeViewModel
                val e = t as Throwable
                // The error value is not used. Any failure just clears the spinner and navigates
                // back.
                drivingLicenceDocumentTypeViewModel.refreshing.setValue(false)
                drivingLicenceDocumentTypeViewModel.dispatcher.navigateBack()
            }
            24 -> {
                val settingsViewModel = owner as SettingsViewModel
                val userStatus = t as UserStatus
                // Registration counts as finished for every status except REGISTRATION_STARTED and
                // VERIFICATION. For example, VERIFICATION gives false.
                val registrationFinished = !listOf(Client.Status.REGISTRATION_STARTED, Client.Status.VERIFICATION)
                    .contains(userStatus.status)
                settingsViewModel._registrationFinished.setValue(registrationFinished)
            }
            25 -> {
                val viewModel3 = owner as LanguageViewModel
                val e = t as Throwable
                // The spinner is cleared before the error is shown with a language-refresh retry
                // action.
                viewModel3.refreshing.setValue(false)
                val errorBuilder6 = LanguageRefreshErrorAction(viewModel3)
                viewModel3.showError(e, errorBuilder6, null)
            }
            26 -> {
                val viewModel4 = owner as PostRentalSurveyViewModel
                val e = t as Throwable
                // Same pattern: clear the spinner, then show the error with a send-survey retry
                // action and no cancel action.
                viewModel4.refreshing.setValue(false)
                val errorBuilder7 = SendSurveyErrorAction(viewModel4)
                viewModel4.showError(e, errorBuilder7, null)
            }
            27 -> {
                val viewModel5 = owner as TorbeNorDialogViewModel
                val e = t as Throwable
                viewModel5.refreshing.setValue(false)
                // This is the only handler here that passes both a retry action and a cancel
                // action to showError.
                viewModel5.showError(e, SkipSurveyErrorAction(viewModel5), SkipSurveyCancelAction(viewModel5))
            }
            28 -> {
                val viewModel6 = owner as TorbeNorPhotoViewModel
                val e = t as Throwable
                viewModel6.refreshing.setValue(false)
                // Clear the spinner, then show the error with a skip-photo retry action and no
                // cancel action.
                val errorBuilder8 = SkipSurveyPhotoErrorAction(viewModel6)
                viewModel6.showError(e, errorBuilder8, null)
            }
            else -> {
                // Tag 29 is the only constructor tag that reaches this default branch. A tag with
                // no handler would also land here and fail this cast.
                val viewModel7 = owner as TorbeNorReasonViewModel
                val e = t as Throwable
                viewModel7.refreshing.setValue(false)
                val errorBuilder9 = SkipSurveyReasonErrorAction(viewModel7)
                viewModel7.showError(e, errorBuilder9, null)
            }
        }
    }
}
