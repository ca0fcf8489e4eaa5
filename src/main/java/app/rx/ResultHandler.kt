/*
 * One Consumer type serves many rx chains. Each public constructor fixes a kind and stores two
 * context objects as target and argument, and accept casts them back and acts on the emitted
 * value. Kinds 1, 2 and 5 read t as a success value, and kind 0 ignores it. The other kinds treat
 * t as a Throwable, usually clearing refreshing and showing an error whose retry re-runs the
 * failed operation.
 */
package app.rx

import androidx.preference.PreferenceManager
import eu.cyrotix.base.conn.repository.PushRepositoryImpl
import eu.cyrotix.base.domain.model.Coordinates
import eu.cyrotix.base.domain.model.Zone
import eu.cyrotix.base.domain.model.error.ApiError
import eu.cyrotix.base.domain.model.error.ExceptionBase
import eu.cyrotix.base.domain.model.error.TransportError
import eu.cyrotix.base.domain.usecases.EndRentalUseCase
import eu.cyrotix.base.ui.analitics.logSignUpError
import eu.cyrotix.base.ui.data.VehicleParcelable
import eu.cyrotix.base.ui.models.ZoneMarker
import eu.cyrotix.ui.R
import eu.cyrotix.domain.models.Profiles
import eu.cyrotix.ui.map.MapViewModel
import eu.cyrotix.ui.profile.ProfilesViewModel
import eu.cyrotix.ui.profile.business.BusinessProfileViewModel
import eu.cyrotix.ui.profile.payment.PaymentsViewModel
import eu.cyrotix.ui.profile.payment.add.PaymentsAddViewModel
import eu.cyrotix.ui.registration.password.RegisterPasswordViewModel
import eu.cyrotix.ui.registration.userdata.agreements.RegisterAgreementsViewModel
import eu.cyrotix.ui.settings.agreements.AgreementsViewModel
import eu.cyrotix.ui.valuation.ValuationViewModel
import io.reactivex.CompletableEmitter
import io.reactivex.functions.Consumer

/**
 * Consumer shared by several rx chains; [kind] selects which chain's result or error is handled.
 */
class ResultHandler private constructor(private val kind: Int,
                                        private val target: Any,
                                        private val argument: Any?) : Consumer<Any?> {

    /**
     * The primary constructor is private, so each kind always arrives with the target and argument
     * types that its branch in accept casts to.
     */
    constructor(repository: PushRepositoryImpl, emitter: CompletableEmitter) : this(0, repository, emitter)
    constructor(useCase: EndRentalUseCase, carId: String) : this(1, useCase, carId)
    constructor(viewModel: MapViewModel, vehicle: VehicleParcelable) : this(2, viewModel, vehicle)
    constructor(viewModel: PaymentsViewModel, removedCardsId: List<*>) : this(5, viewModel, removedCardsId)
    constructor(viewModel: PaymentsAddViewModel, cardId: String) : this(6, viewModel, cardId)
    constructor(viewModel: RegisterPasswordViewModel, password: String) : this(7, viewModel, password)
    constructor(viewModel: RegisterAgreementsViewModel, newAgreements: List<*>) : this(8, viewModel, newAgreements)
    constructor(viewModel: AgreementsViewModel, newAgreements: List<*>) : this(9, viewModel, newAgreements)
    constructor(viewModel: ValuationViewModel, coordinates: Coordinates?) : this(10, viewModel, coordinates)
    constructor(code: String, viewModel: ProfilesViewModel) : this(3, code, viewModel)
    constructor(code: String, viewModel: BusinessProfileViewModel) : this(4, code, viewModel)

    /**
     * The list casts in kinds 5, 8 and 9 check only that argument is a List. Element types are not
     * checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun accept(t: Any?) {
        when (kind) {
            // t is ignored, so any value clears PUSH_SENT and completes the emitter.
            0 -> {
                target as PushRepositoryImpl
                val emitter = argument as CompletableEmitter
                PreferenceManager.getDefaultSharedPreferences(target.context).edit()
                        .putBoolean("PUSH_SENT", false).apply()
                emitter.onComplete()
            }
            // The emitted string is the first polling argument, and the stored car id is the
            // second.
            1 -> {
                target as EndRentalUseCase
                val carId = argument as String
                target.startStatusPolling(t as String, carId)
            }
            // Keeps only zones whose id is in vehicle.zoneIds and wraps each in a ZoneMarker. For
            // example, with three zones of which one id is listed on the vehicle, the city zones
            // get one marker, and an empty zoneIds gives an empty list.
            2 -> {
                target as MapViewModel
                val vehicle = argument as VehicleParcelable
                target.mutableCityZones.setValue(
                        (t as List<Zone>)
                                .filter { it.id in vehicle.zoneIds }
                                .map { ZoneMarker(it) }
                )
            }
            // Here the code string is the target and the view model is the argument, the reverse
            // of most kinds. A match is tested against country.value. Errors other than a
            // TAX_NOT_VALID transport error are dropped without any feedback.
            3 -> {
                target as String
                argument as ProfilesViewModel
                t as Throwable
                // Acts only when target equals argument.code.getValue(); a TAX_NOT_VALID result for any
                // other code leaves the form unchanged.
                if (t is TransportError && t.codeToApiError() == ApiError.TAX_NOT_VALID &&
                        target == argument.country.value) {
                    argument.taxValid.value = false
                    argument.refreshState()
                }
            }
            // This does the same check against countryCode. A match clears termsAccepted and
            // re-evaluates form validity.
            4 -> {
                target as String
                argument as BusinessProfileViewModel
                t as Throwable
                if (t is TransportError && t.codeToApiError() == ApiError.TAX_NOT_VALID &&
                        target == argument.countryCode.getValue()) {
                    argument.termsAccepted.setValue(false)
                    argument.updateFormValidity()
                }
            }
            // Rebuilds the cards from the view model's current profiles minus removedCardsId,
            // while default ids come from the emitted Profiles. For example, four cards with one
            // removed id pass three on, and a null current value passes an empty list. A missing
            // private or business profile gives a null default id.
            5 -> {
                target as PaymentsViewModel
                val removedCardsId = argument as List<String>
                val profiles = t as Profiles
                val privateProfile = profiles.privateProfile
                val businessProfile = profiles.businessProfile
                val cards = target.mutableProfiles.getValue()?.filter {
                    it.paymentProfileId !in removedCardsId
                } ?: emptyList()

                target.updateProfiles(
                        cards, privateProfile?.defaultPaymentProfile?.id, businessProfile?.defaultPaymentProfile?.id
                )
            }
            // refreshing is cleared first. The dialog-and-return path needs three things: a
            // transport error, the failed card still selected, and exactly one entry in profiles.
            // Every other case reaches showError, whose retry calls confirmDelete with the same
            // card id.
            6 -> {
                target as PaymentsAddViewModel
                val cardId = argument as String
                t as Throwable
                target.refreshing.setValue(false)
                if (t is TransportError && target.selectedCardId.getValue() == cardId) {
                    // the only card on the profile cannot be deleted
                    if (target.profiles.getValue()?.size == 1) {
                        target.showMessage(
                                R.string.payment_profile_delete_default_impossible_dialog_title,
                                drawableRes = R.drawable.ic_birdman_rental_resign,
                                positiveButtonTextRes = R.string.common_close
                        )
                        return
                    }
                }
                target.showError(t, { target.confirmDelete(cardId) }, null)
            }
            // Every error is logged to analytics before branching. An unconfirmed user goes to
            // sign-up confirmation with the stored password and sees no error message. Other
            // errors offer a retry through signUp.
            7 -> {
                target as RegisterPasswordViewModel
                val password = argument as String
                target.refreshing.setValue(false)
                target.analytics.logSignUpError(t as Throwable)
                if (t is ExceptionBase.UserNotConfirmed) {
                    target.dispatcher
                            .toSignUpConfirmation(target.login, password, target.isoCode, target.isFromLogin, false)
                } else {
                    target.showError(t, { target.signUp() }, null)
                }
            }
            // An UNVERIFIED_DEVICE error only shows the error. Any other error also sends
            // acceptance properties for newAgreements and logs a sign-up error. Both paths retry
            // through onNextClick.
            8 -> {
                target as RegisterAgreementsViewModel
                val newAgreements = argument as List<Nothing>
                target.refreshing.setValue(false)
                if (t is TransportError && t.codeToApiError() == ApiError.UNVERIFIED_DEVICE) {
                    target.showError(t, { target.onNextClick() }, null)
                } else {
                    target.sendAcceptanceProperties(newAgreements)
                    target.analytics.logSignUpError(t as Throwable)
                    target.showError(t, { target.onNextClick() }, null)
                }
            }
            // Agreement properties are sent on every error, before refreshing is cleared, and the
            // retry calls saveItems.
            9 -> {
                target as AgreementsViewModel
                val newAgreements = argument as List<Nothing>
                t as Throwable
                target.sendAgreementProperties(newAgreements)
                target.refreshing.setValue(false)
                target.showError(t, { target.saveItems() }, null)
            }
            else -> {
                // This branch is reached only by kind 10. NoRouteFound shows a fixed message with
                // no retry. Other errors retry computeRoute with the stored coordinates, which may
                // be null.
                target as ValuationViewModel
                val coordinates = argument as Coordinates?
                target.refreshing.setValue(false)
                t as Throwable
                if (t is ExceptionBase.NoRouteFound) {
                    target.showMessage(
                            R.string.valuation_route_not_found_message,
                            R.string.valuation_route_not_found_title)
                } else {
                    target.showError(t, { target.computeRoute(coordinates) }, null)
                }
            }
        }
    }

}
