/*
 * Routes every screen change of the app through one LiveData stream. Each dispatcher method packs
 * its arguments into a Bundle under the keys its destination reads. It wraps that work in a lambda
 * over NavController and publishes it as a OneTimeEvent. An observer of getNavigationEvents
 * supplies the controller and runs the lambda, which mostly ends in the navigate helper, so an
 * unreachable destination is logged instead of thrown. Some lambdas first inspect
 * currentDestination or the Boolean result of navigateSafely to skip, pop or replace screens.
 * Because MutableLiveData.setValue is used, these methods must be called on the main thread.
 */
package eu.cyrotix.ui.navigation

import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import eu.cyrotix.base.domain.model.BikeFault
import eu.cyrotix.base.domain.model.FailureCarCommandConditionType
import eu.cyrotix.base.domain.model.FaultType
import eu.cyrotix.base.domain.model.RentalCancelFault
import eu.cyrotix.base.domain.model.RentalErrorCause
import eu.cyrotix.base.domain.model.VehicleType
import eu.cyrotix.base.domain.model.VerificationType
import eu.cyrotix.base.ui.data.CountryContentType
import eu.cyrotix.base.ui.data.ErrorType
import eu.cyrotix.base.ui.data.VehicleParcelable
import eu.cyrotix.base.ui.navigation.OneTimeEvent
import eu.cyrotix.ui.R
import eu.cyrotix.domain.models.DeleteAccountReason
import eu.cyrotix.domain.models.PhotoAdditionalType
import eu.cyrotix.domain.models.PhotoCategory
import eu.cyrotix.ui.bike.fault.BikeReportFaultFragmentArgs
import eu.cyrotix.ui.bike.photo.LordeTraPhotoFragmentArgs
import eu.cyrotix.ui.confirmation.SignUpConfirmFragmentArgs
import eu.cyrotix.ui.country.CountryCodeSelectorDialogArgs
import eu.cyrotix.ui.data.DurationType
import eu.cyrotix.ui.data.Filters
import eu.cyrotix.ui.data.ProductToBuy
import eu.cyrotix.ui.data.Valuation
import eu.cyrotix.ui.deletion.confirmation.DeleteAccountConfirmationFragmentArgs
import eu.cyrotix.ui.deletion.confirmation.ending.DeleteAccountEndingConfirmationFragmentArgs
import eu.cyrotix.ui.deletion.reason.DeleteReasonFragmentArgs
import eu.cyrotix.ui.deletion.reason.description.DeleteReasonDescriptionFragmentArgs
import eu.cyrotix.ui.duration.DurationChooserDialogArgs
import eu.cyrotix.ui.explainer.CarExplainerDialogArgs
import eu.cyrotix.ui.filter.FilterVehiclesFragmentArgs
import eu.cyrotix.ui.login.password.LoginPasswordFragmentArgs
import eu.cyrotix.ui.offer.OfferFragmentArgs
import eu.cyrotix.ui.parking.SpecialParkingDialogArgs
import eu.cyrotix.ui.parking.photo.PhotoFragmentArgs
import eu.cyrotix.ui.password.code.PasswordCodeFragmentArgs
import eu.cyrotix.ui.password.reset.ResetPasswordFragmentArgs
import eu.cyrotix.ui.profile.AskForAddCardFragmentArgs
import eu.cyrotix.ui.profile.add.AddCardBottomSheetDialogArgs
import eu.cyrotix.ui.profile.chooser.PaymentProfileChooserDialogArgs
import eu.cyrotix.ui.profile.payment.add.PaymentsAddFragmentArgs
import eu.cyrotix.ui.rating.description.RatingDescriptionFragmentArgs
import eu.cyrotix.ui.rating.stars.RatingStarsFragmentArgs
import eu.cyrotix.ui.registration.confirmation.RegisterEmailConfirmationFragmentArgs
import eu.cyrotix.ui.registration.password.RegisterPasswordFragmentArgs
import eu.cyrotix.ui.registration.userdata.drivinglicence.country.DrivingLicenceCountryFragmentArgs
import eu.cyrotix.ui.registration.userdata.drivinglicence.photo.DrivingLicencePhotoFragmentArgs
import eu.cyrotix.ui.registration.userdata.drivinglicence.type.DrivingLicenceDocumentTypeFragmentArgs
import eu.cyrotix.ui.rental.active.dradafen.DradaFenDialogArgs
import eu.cyrotix.ui.rental.error.RentalErrorFragmentArgs
import eu.cyrotix.ui.rental.summary.RentalSummaryFragmentArgs
import eu.cyrotix.ui.reservation.ReservationConfirmFragmentArgs
import eu.cyrotix.ui.shared.ErrorFragmentArgs
import eu.cyrotix.ui.surveys.postrental.PostRentalSurveyDialogArgs
import eu.cyrotix.ui.surveys.postrental.explainer.PostRentalSurveyExplainerFragmentArgs
import eu.cyrotix.ui.surveys.postrental.photo.PostRentalSurveyPhotoFragmentArgs
import eu.cyrotix.ui.surveys.prerental.TorbeNorFragmentArgs
import eu.cyrotix.ui.surveys.prerental.dialog.TorbeNorDialogArgs
import eu.cyrotix.ui.surveys.prerental.photo.TorbeNorPhotoFragmentArgs
import eu.cyrotix.ui.surveys.reservation.ReservationCancelSurveyDialogArgs
import eu.cyrotix.ui.surveys.resign.SurveyResignFragmentArgs
import eu.cyrotix.ui.surveys.resign.bike.BikeSurveyResignFragmentArgs
import eu.cyrotix.ui.tpay.TPayFragmentArgs
import eu.cyrotix.ui.tpay.TPayPayment
import eu.cyrotix.ui.tracking.MobileTrackingInfoFragmentArgs
import eu.cyrotix.ui.utils.navigateSafely
import eu.cyrotix.ui.valuation.ValuationFragmentArgs
import eu.cyrotix.ui.valuationOffer.ValuationOfferFragmentArgs
import eu.cyrotix.ui.vehicle.VehicleDetailsFragmentArgs
import eu.cyrotix.ui.webview.WebViewFragmentArgs
import eu.cyrotix.ui.zones.ZonesForVehicleFragmentArgs
import java.io.Serializable

/**
 * This class implements NavigationDispatcher by turning each request into a lambda over a
 * NavController. None of the methods touch a back stack directly; navigation happens only when a
 * receiver of getNavigationEvents invokes the lambda with its controller. Checks such as
 * currentDestination and the back stack checks therefore read the stack at invocation time, not at
 * call time.
 */
internal class JetPackMainNavigation : NavigationDispatcher {
    /**
     * Single holder shared by every dispatcher method. Each setValue replaces the held value and
     * delivers it synchronously to active observers. With no active observer only the latest
     * lambda is kept, so of two calls made while nothing observes, only the second reaches the
     * observer when it becomes active.
     */
    private val navigationEvents = MutableLiveData<OneTimeEvent<(NavController) -> Unit>>()

    /**
     * Navigates without crashing when the destination or action is not reachable from the current one.
     */
    internal fun navigate(
        controller: NavController,
        resId: Int,
        args: Bundle? = null,
        navOptions: NavOptions? = null,
        extras: Navigator.Extras? = null
    ) {
        // Only IllegalArgumentException and ClassNotFoundException are caught here. Any other
        // exception from NavController.navigate still reaches whoever invoked the lambda. So does
        // any exception thrown earlier in the lambda while its bundle is built.
        try {
            controller.navigate(resId, args, navOptions, extras)
        } catch (e: IllegalArgumentException) {
            // The log tag is the controller's runtime class name. When the exception carries no
            // message, its class name is logged in its place, so the logged text is never null.
            Log.e(controller.javaClass.simpleName, e.message ?: e.javaClass.simpleName)
        } catch (e: ClassNotFoundException) {
            Log.e(controller.javaClass.simpleName, e.message ?: e.javaClass.simpleName)
        }
    }

    /**
     * Builds the event lazily: the Args object and bundle are created only when an observer runs
     * the lambda, not when toRating is called.
     */
    override fun toRating(rentalId: String) {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            val args = RatingStarsFragmentArgs(rentalId)
            // Pattern used by most methods below: the generated Args class is constructed only to
            // hold the values, and its fields are then copied by hand into a new Bundle. Each key
            // string must match the argument name declared for the destination, or the destination
            // will not find the value.
            val bundle = Bundle()
            bundle.putString("rentalId", args.rentalId)
            // Passes no NavOptions, so the rating screen is pushed on top of whatever the stack
            // holds when the lambda runs.
            navigate(controller, R.id.ratingStarsFragment, bundle)
        })
    }

    override fun toDeleteAccountReasonDescription(code: String, reason: DeleteAccountReason) {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            val args = DeleteReasonDescriptionFragmentArgs(code, reason)
            val bundle = Bundle()
            bundle.putString("code", args.code)
            // This runtime type check decides how the value is stored. java.lang.Enum implements
            // Serializable, so an enum class that is not also Parcelable skips the first branch
            // and is stored with putSerializable. The throw is reached only for a type that
            // implements neither interface.
            if (Parcelable::class.java.isAssignableFrom(DeleteAccountReason::class.java)) {
                bundle.putParcelable("reason", args.reason as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(DeleteAccountReason::class.java)) {
                    // The exception is thrown inside the lambda, so it surfaces when the event is
                    // consumed, not when this method is called. It is raised before navigate runs,
                    // so navigate's catch blocks do not cover it.
                    throw UnsupportedOperationException(
                        DeleteAccountReason::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.putSerializable("reason", args.reason as Serializable)
            }
            // code is stored alongside reason so the description screen receives both values from
            // the previous deletion step.
            navigate(controller, R.id.deleteReasonDescriptionFragment, bundle)
        })
    }

    /**
     * Sends rentalId and surveyId to the resign survey through an action id rather than a
     * destination id.
     */
    override fun torbeNorToResign(rentalId: String, surveyId: String) {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            val args = SurveyResignFragmentArgs(rentalId, surveyId)
            val bundle = Bundle()
            bundle.putString("rentalId", args.rentalId)
            bundle.putString("surveyId", args.surveyId)
            // An action id resolves only from a destination that defines it; from anywhere else
            // NavController throws IllegalArgumentException, which navigate logs, and the stack
            // stays unchanged.
            navigate(controller, R.id.actionTorbeNorToResignFragment, bundle)
        })
    }

    /**
     * Destination id with no bundle and no NavOptions: the prepaid registration screen is simply
     * pushed onto the current stack.
     */
    override fun toRegisterPrepaid() {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            navigate(controller, R.id.registerPrepaidFragment)
        })
    }

    /**
     * isFromLogin is put directly into the bundle without an Args class, while popUpToMain only
     * shapes the NavOptions and never reaches the destination.
     */
    override fun toRegisterEmail(popUpToMain: Boolean, isFromLogin: Boolean) {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            val bundle = Bundle()
            bundle.putBoolean("isFromLogin", isFromLogin)
            // With popUpToMain true, entries down to and including nav_main are popped before
            // registerEmailFragment is pushed. With false the options are null and the existing
            // stack stays below the new screen.
            val options = if (popUpToMain) {
                NavOptions.Builder().setPopUpTo(R.id.nav_main, true).build()
            } else {
                null
            }
            navigate(controller, R.id.registerEmailFragment, bundle, options)
        })
    }

    /**
     * The parameter order here differs from the Args constructor order used inside the lambda, so
     * arguments are matched by name in the signature but by position below.
     */
    override fun torbeNorFaultsToPhoto(
        faultType: FaultType,
        surveyId: String,
        startedDate: Long,
        rentalId: String,
        carId: String
    ) {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            val args = TorbeNorPhotoFragmentArgs(faultType, rentalId, carId, startedDate, surveyId, null)
            // TorbeNorPhotoFragmentArgs takes rentalId, carId, startedDate and surveyId in a
            // different order than this method's parameters. Three of them are Strings, so
            // swapping positions would still compile and silently mix the values up.
            val bundle = Bundle()
            if (Parcelable::class.java.isAssignableFrom(FaultType::class.java)) {
                bundle.putParcelable("faultType", args.faultType as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(FaultType::class.java)) {
                    throw UnsupportedOperationException(
                        FaultType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.putSerializable("faultType", args.faultType as Serializable)
            }
            bundle.putString("rentalId", args.rentalId)
            bundle.putString("carId", args.carId)
            bundle.putLong("startedDate", args.startedDate)
            bundle.putString("surveyId", args.surveyId)
            // otherDescription is always null on this path, so the key is present in the bundle
            // with a null value rather than missing.
            bundle.putString("otherDescription", args.otherDescription)
            navigate(controller, R.id.actionTorbeNorFaultsToPhotoFragment, bundle)
        })
    }

    /**
     * login and isoCode are forwarded unchanged so the code screen can address the same account
     * that asked for a reset.
     */
    override fun toPasswordCode(login: String, isoCode: String) {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            val args = PasswordCodeFragmentArgs(login, isoCode)
            val bundle = Bundle()
            bundle.putString("login", args.login)
            bundle.putString("isoCode", args.isoCode)
            navigate(controller, R.id.passwordCodeFragment, bundle)
        })
    }

    override fun toPromotions() {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            navigate(controller, R.id.promotionsFragment)
        })
    }

    override fun settingsToLanguage() {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            navigate(controller, R.id.actionSettingsToLanguageFragment)
        })
    }

    /**
     * Both canChangeDrivingLicenceCountry and verificationType reach the destination, while
     * popUpToMain is used only for the NavOptions below.
     */
    override fun toDrivingLicenceCountry(
        verificationType: VerificationType,
        canChangeDrivingLicenceCountry: Boolean,
        popUpToMain: Boolean
    ) {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            val args = DrivingLicenceCountryFragmentArgs(canChangeDrivingLicenceCountry, verificationType)
            // The bundle holds exactly two entries here: a Boolean and verificationType stored as
            // either a Parcelable or a Serializable.
            val bundle = Bundle()
            bundle.putBoolean("canChangeDrivingLicenceCountry", args.canChangeDrivingLicenceCountry)
            if (Parcelable::class.java.isAssignableFrom(VerificationType::class.java)) {
                bundle.putParcelable("verificationType", args.verificationType as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(VerificationType::class.java)) {
                    throw UnsupportedOperationException(
                        VerificationType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.putSerializable("verificationType", args.verificationType as Serializable)
            }
            // Same pop rule as toRegisterEmail: true clears down to and including nav_main first;
            // false leaves the stack intact under the country screen.
            val options = if (popUpToMain) {
                NavOptions.Builder().setPopUpTo(R.id.nav_main, true).build()
            } else {
                null
            }
            navigate(controller, R.id.drivingLicenceCountryFragment, bundle, options)
        })
    }

    /**
     * First step of account deletion in this class; the same code string is carried on to the
     * reason description and final confirmation methods.
     */
    override fun toDeleteAccountReason(code: String) {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            val args = DeleteReasonFragmentArgs(code)
            val bundle = Bundle()
            bundle.putString("code", args.code)
            navigate(controller, R.id.deleteAccountReasonFragment, bundle)
        })
    }

    /**
     * checkedAll is written straight into the bundle without an Args object, so its key is the
     * only contract with the dialog.
     */
    override fun showAgreementsMarketingDialog(checkedAll: Boolean) {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            val bundle = Bundle()
            bundle.putBoolean("checkedAll", checkedAll)
            navigate(controller, R.id.agreementsMarketingDialog, bundle)
        })
    }

    /**
     * Plain push by destination id; nothing is passed to the payment cards screen.
     */
    override fun toRegisterPaymentCards() {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            navigate(controller, R.id.registerPaymentCardsFragment)
        })
    }

    /**
     * rentalId and carImage use the same keys as toPostRentalSurveyExplainer and
     * toPostRentalSurvey, so the survey screens can pass them along unchanged.
     */
    override fun postRentalSurveyToPhoto(rentalId: String, carImage: String) {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            val args = PostRentalSurveyPhotoFragmentArgs(rentalId, carImage)
            val bundle = Bundle()
            bundle.putString("rentalId", args.rentalId)
            bundle.putString("carImage", args.carImage)
            navigate(controller, R.id.postRentalSurveyPhotoFragment, bundle)
        })
    }

    /**
     * Uses an action id, so it succeeds only from the destination that owns that action; from
     * elsewhere navigate just logs.
     */
    override fun washInstructionToWashReportPhoto() {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            navigate(controller, R.id.actionWashInstructionToReportFragment)
        })
    }

    /**
     * Plain push of the debt list by destination id with no arguments.
     */
    override fun mapToDebtList() {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            navigate(controller, R.id.debtListFragment)
        })
    }

    /**
     * Takes six values, two of them nullable. toValuationOffer fills the same bundle keys for a
     * different destination.
     */
    override fun toOffer(
        vehicleId: String,
        vehicleType: VehicleType,
        valuation: Valuation?,
        reservationId: String?,
        isRented: Boolean,
        isReserved: Boolean
    ) {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            val args = OfferFragmentArgs(vehicleId, vehicleType, valuation, reservationId, isRented, isReserved)
            // The bundle gets six entries; vehicleType goes through the Parcelable or Serializable
            // check, and the other scalars are copied as they are.
            val bundle = Bundle()
            bundle.putString("vehicleId", args.vehicleId)
            if (Parcelable::class.java.isAssignableFrom(VehicleType::class.java)) {
                bundle.putParcelable("vehicleType", args.vehicleType as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(VehicleType::class.java)) {
                    throw UnsupportedOperationException(
                        VehicleType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.putSerializable("vehicleType", args.vehicleType as Serializable)
            }
            // valuation may be null, and both putParcelable and putSerializable accept null, so a
            // missing valuation is stored as a null entry under the same key.
            if (Parcelable::class.java.isAssignableFrom(Valuation::class.java)) {
                bundle.putParcelable("valuation", args.valuation)
            } else if (Serializable::class.java.isAssignableFrom(Valuation::class.java)) {
                bundle.putSerializable("valuation", args.valuation as Serializable?)
            }
            // reservationId is nullable too; putString keeps the key with a null value when there
            // is no reservation.
            bundle.putString("reservationId", args.reservationId)
            bundle.putBoolean("isRented", args.isRented)
            bundle.putBoolean("isReserved", args.isReserved)
            navigate(controller, R.id.offerFragment, bundle)
        })
    }

    /**
     * Guards against stacking pre-rental survey screens before it shows the dialog.
     */
    override fun showPreRentalDialog(startedDate: Long, rentalId: String, carId: String) {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            val hasSurveyOnStack = controller.navigateSafely(R.id.torbeNorFragment) ||
                controller.navigateSafely(R.id.torbeNorDialog) ||
                controller.navigateSafely(R.id.torbeNorFaultsFragment)
            // The || chain stops at the first id for which navigateSafely returns true, so later
            // ids are not passed to it. The dialog is navigated to only when all three calls
            // return false. Example: true for torbeNorFragment skips the other two calls and
            // pushes nothing.
            if (!hasSurveyOnStack) {
                val args = TorbeNorDialogArgs(startedDate, rentalId, carId)
                val bundle = Bundle()
                bundle.putLong("startedDate", args.startedDate)
                bundle.putString("rentalId", args.rentalId)
                bundle.putString("carId", args.carId)
                navigate(controller, R.id.torbeNorDialog, bundle)
            }
        })
    }

    /**
     * email and isFromLogin are copied from RegisterEmailConfirmationFragmentArgs into the bundle
     * under the same names.
     */
    override fun toEmailConfirmation(email: String, isFromLogin: Boolean) {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            val args = RegisterEmailConfirmationFragmentArgs(email, isFromLogin)
            val bundle = Bundle()
            bundle.putString("email", args.email)
            bundle.putBoolean("isFromLogin", args.isFromLogin)
            navigate(controller, R.id.registerEmailConfirmationFragment, bundle)
        })
    }

    /**
     * Writes the same isBusiness and waitForPush keys as reloadEspago, which pops and re-adds this
     * destination.
     */
    override fun toEspago(isBusiness: Boolean, waitForPush: Boolean) {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            val bundle = Bundle()
            bundle.putBoolean("isBusiness", isBusiness)
            bundle.putBoolean("waitForPush", waitForPush)
            navigate(controller, R.id.espagoFragment, bundle)
        })
    }

    /**
     * Only removes a screen; it never pushes anything.
     */
    override fun closePreRentalDialogOrTorbeNorIfVisible() {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            val destinationId = controller.currentDestination?.id
            // Checks only the top destination. With no current destination the id is null and
            // matches neither, so nothing is popped. If either screen sits below another one, it
            // is left on the stack.
            if (destinationId == R.id.torbeNorDialog || destinationId == R.id.torbeNorFragment) {
                // popBackStack with no arguments removes only the top entry, here one of the two
                // screens just matched.
                controller.popBackStack()
            }
        })
    }

    /**
     * Action-based move from the wash report photo to its confirmation; it is valid only from the
     * photo screen.
     */
    override fun washReportPhotoToConfirmation() {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            navigate(controller, R.id.actionWashReportPhotoToConfirmationFragment)
        })
    }

    /**
     * The carId parameter ends up in the bundle under the key vehicleId.
     */
    override fun showDradaFen(carId: String, lock: Boolean, vehicleType: VehicleType) {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            val args = DradaFenDialogArgs(carId, lock, vehicleType)
            val bundle = Bundle()
            // The key comes from DradaFenDialogArgs.vehicleId, which holds the carId passed in.
            bundle.putString("vehicleId", args.vehicleId)
            bundle.putBoolean("lock", args.lock)
            if (Parcelable::class.java.isAssignableFrom(VehicleType::class.java)) {
                bundle.putParcelable("vehicleType", args.vehicleType as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(VehicleType::class.java)) {
                    throw UnsupportedOperationException(
                        VehicleType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.putSerializable("vehicleType", args.vehicleType as Serializable)
            }
            // No NavOptions, so the dialog is added above the current entry and closing it returns
            // there.
            navigate(controller, R.id.dradaFenDialog, bundle)
        })
    }

    /**
     * Carries forward code and reason from the earlier deletion steps and adds the free-text
     * comment.
     */
    override fun toDeleteAccountFinalConfirmation(code: String, reason: DeleteAccountReason, comment: String) {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            val args = DeleteAccountEndingConfirmationFragmentArgs(code, reason, comment)
            val bundle = Bundle()
            bundle.putString("code", args.code)
            if (Parcelable::class.java.isAssignableFrom(DeleteAccountReason::class.java)) {
                bundle.putParcelable("reason", args.reason as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(DeleteAccountReason::class.java)) {
                    throw UnsupportedOperationException(
                        DeleteAccountReason::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.putSerializable("reason", args.reason as Serializable)
            }
            // comment is stored as given; an empty comment is passed as an empty string, not
            // dropped.
            bundle.putString("comment", args.comment)
            navigate(controller, R.id.deleteAccountEndingConfirmationFragment, bundle)
        })
    }

    /**
     * Sends reservationId and vehicleType to the cancel survey; the destination id is
     * reservationCancelSurveyFragment.
     */
    override fun mapToReservationCancelSurvey(reservationId: String, vehicleType: VehicleType) {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            val args = ReservationCancelSurveyDialogArgs(reservationId, vehicleType)
            val bundle = Bundle()
            bundle.putString("reservationId", args.reservationId)
            if (Parcelable::class.java.isAssignableFrom(VehicleType::class.java)) {
                bundle.putParcelable("vehicleType", args.vehicleType as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(VehicleType::class.java)) {
                    throw UnsupportedOperationException(
                        VehicleType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.putSerializable("vehicleType", args.vehicleType as Serializable)
            }
            navigate(controller, R.id.reservationCancelSurveyFragment, bundle)
        })
    }

    /**
     * Two pop flags share one NavOptions slot, so at most one of them can take effect.
     */
    override fun toDrivingLicenceExtraDocument(
        verificationType: VerificationType,
        popUpToDrivingLicenceCountry: Boolean,
        popUpToMain: Boolean
    ) {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            val args = DrivingLicenceDocumentTypeFragmentArgs(verificationType)
            val bundle = Bundle()
            // verificationType is the only bundle entry for the document type screen.
            if (Parcelable::class.java.isAssignableFrom(VerificationType::class.java)) {
                bundle.putParcelable("verificationType", args.verificationType as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(VerificationType::class.java)) {
                    throw UnsupportedOperationException(
                        VerificationType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.putSerializable("verificationType", args.verificationType as Serializable)
            }
            // The when takes the first true branch. With both flags true, only the inclusive pop
            // to drivingLicenceCountryFragment applies and popUpToMain is ignored. With both
            // false, no pop options are used.
            val options = when {
                popUpToDrivingLicenceCountry -> NavOptions.Builder().setPopUpTo(R.id.drivingLicenceCountryFragment, true).build()
                popUpToMain -> NavOptions.Builder().setPopUpTo(R.id.nav_main, true).build()
                else -> null
            }
            navigate(controller, R.id.drivingLicenceDocumentTypeFragment, bundle, options)
        })
    }

    /**
     * Publishes a named lambda object, ToBottomNavigationPageLambda, built from pageId and
     * isTpayPaymentSuccess, instead of an inline lambda. What it does with the controller is
     * defined there.
     */
    override fun toBottomNavigationPage(pageId: Int, isTpayPaymentSuccess: Boolean?) {
        navigationEvents.setValue(OneTimeEvent(ToBottomNavigationPageLambda(pageId, isTpayPaymentSuccess)))
    }

    /**
     * Plain push of the settings screen by destination id.
     */
    override fun mapToSettings() {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            navigate(controller, R.id.settingsFragment)
        })
    }

    /**
     * type is not stored as an object; only its name reaches the dialog.
     */
    override fun showDurationChooserDialog(duration: Long, type: DurationType) {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            val args = DurationChooserDialogArgs(duration, type.name)
            // DurationChooserDialogArgs receives type.name, so the bundle holds type as a String
            // and the dialog must turn it back itself.
            val bundle = Bundle()
            bundle.putLong("duration", args.duration)
            bundle.putString("type", args.type)
            navigate(controller, R.id.durationChooserDialog, bundle)
        })
    }

    /**
     * popUpToLogin only shapes the NavOptions; login, isoCode and isFromLogin are the values that
     * reach the password screen.
     */
    override fun toRegisterPassword(login: String, isoCode: String, popUpToLogin: Boolean, isFromLogin: Boolean) {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            val args = RegisterPasswordFragmentArgs(login, isoCode, isFromLogin)
            val bundle = Bundle()
            bundle.putString("login", args.login)
            bundle.putString("isoCode", args.isoCode)
            bundle.putBoolean("isFromLogin", args.isFromLogin)
            // setPopUpTo(loginFragment, false) pops the entries above loginFragment but keeps
            // loginFragment itself, so back from the password screen returns to login.
            val options = if (popUpToLogin) {
                NavOptions.Builder().setPopUpTo(R.id.loginFragment, false).build()
            } else {
                null
            }
            navigate(controller, R.id.registerPasswordFragment, bundle, options)
        })
    }

    /**
     * Next deletion step after the reason screens; only code is forwarded.
     */
    override fun toDeleteAccountConfirmation(code: String) {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            val args = DeleteAccountConfirmationFragmentArgs(code)
            val bundle = Bundle()
            bundle.putString("code", args.code)
            navigate(controller, R.id.deleteAccountConfirmationFragment, bundle)
        })
    }

    /**
     * Plain push of the agreements screen from settings, by destination id.
     */
    override fun settingsToAgreements() {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            navigate(controller, R.id.agreementsFragment)
        })
    }

    /**
     * The same summary destination serves both cases; isRental tells it how to read id.
     */
    override fun toSummary(id: String, isRental: Boolean) {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            val args = RentalSummaryFragmentArgs(id, isRental)
            val bundle = Bundle()
            bundle.putString("id", args.id)
            bundle.putBoolean("isRental", args.isRental)
            navigate(controller, R.id.rentalSummaryFragment, bundle)
        })
    }

    /**
     * A self-action on the wash report photo screen, so it works only while that screen is current
     * and pushes another copy of it.
     */
    override fun washReportPhotoAgain() {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            navigate(controller, R.id.actionWashReportPhotoSelf)
        })
    }

    /**
     * Action id from settings; it does nothing but log when settings is not the current
     * destination.
     */
    override fun settingsToChangePassword() {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            navigate(controller, R.id.actionSettingsToChangePassword)
        })
    }

    /**
     * requestKey is forwarded so the error screen can return a result under a key chosen by the
     * caller.
     */
    override fun toErrorDisplay(requestKey: String, errorType: ErrorType) {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            val args = ErrorFragmentArgs(requestKey, errorType)
            val bundle = Bundle()
            bundle.putString("requestKey", args.requestKey)
            if (Parcelable::class.java.isAssignableFrom(ErrorType::class.java)) {
                bundle.putParcelable("errorType", args.errorType as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(ErrorType::class.java)) {
                    throw UnsupportedOperationException(
                        ErrorType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.putSerializable("errorType", args.errorType as Serializable)
            }
            navigate(controller, R.id.errorFragment, bundle)
        })
    }

    /**
     * url and parkingId are copied from PhotoFragmentArgs into the bundle unchanged.
     */
    override fun toPhotoFragment(url: String, parkingId: String) {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            val args = PhotoFragmentArgs(url, parkingId)
            val bundle = Bundle()
            bundle.putString("url", args.url)
            bundle.putString("parkingId", args.parkingId)
            navigate(controller, R.id.photoFragment, bundle)
        })
    }

    /**
     * Plain push with no arguments and no NavOptions.
     */
    override fun toUserNotExist() {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            navigate(controller, R.id.userNotExistFragment)
        })
    }

    /**
     * Plain push of the subscription dialog by destination id.
     */
    override fun showSubscriptionDialog() {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            navigate(controller, R.id.subscriptionDialog)
        })
    }

    /**
     * The three values go straight into the bundle without an Args class; isRent is passed along
     * with the costs to the parking costs dialog.
     */
    override fun toSpecialParkingCosts(startingCost: Long, endingCost: Long, isRent: Boolean) {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            val bundle = Bundle()
            bundle.putLong("startingCost", startingCost)
            bundle.putLong("endingCost", endingCost)
            bundle.putBoolean("isRent", isRent)
            navigate(controller, R.id.parkingCostsDialog, bundle)
        })
    }

    /**
     * Builds the bundle directly from the parameters. These four key names are the only link to
     * what the faults screen reads, so renaming one side alone breaks it.
     */
    override fun torbeNorToFaults(rentalId: String, startedDate: Long, carId: String, surveyId: String) {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            val bundle = Bundle()
            bundle.putString("surveyId", surveyId)
            bundle.putString("rentalId", rentalId)
            bundle.putString("carId", carId)
            bundle.putLong("startedDate", startedDate)
            navigate(controller, R.id.torbeNorFaultsFragment, bundle)
        })
    }

    /**
     * Same rentalId and carImage keys as postRentalSurveyToPhoto, sent to the explainer
     * destination.
     */
    override fun toPostRentalSurveyExplainer(rentalId: String, carImage: String) {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            val args = PostRentalSurveyExplainerFragmentArgs(rentalId, carImage)
            val bundle = Bundle()
            bundle.putString("rentalId", args.rentalId)
            bundle.putString("carImage", args.carImage)
            navigate(controller, R.id.postRentalSurveyExplainerFragment, bundle)
        })
    }

    /**
     * Plain push of the phone registration screen.
     */
    override fun toRegister() {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            navigate(controller, R.id.registerPhoneFragment)
        })
    }

    /**
     * Publishes ClearBottomNavigationPageSelectionLambda as an existing value rather than a new
     * lambda, so the same object is sent on every call.
     */
    override fun clearBottomNavigationPageSelection() {
        navigationEvents.setValue(OneTimeEvent(ClearBottomNavigationPageSelectionLambda))
    }

    /**
     * previousValuation is nullable and is stored as a null entry when absent.
     */
    override fun toValuation(carId: String, previousValuation: Valuation?) {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            val args = ValuationFragmentArgs(carId, previousValuation)
            val bundle = Bundle()
            bundle.putString("carId", args.carId)
            // Both put calls accept null, so a first valuation with no previous one still has the
            // previousValuation key, holding null.
            if (Parcelable::class.java.isAssignableFrom(Valuation::class.java)) {
                bundle.putParcelable("previousValuation", args.previousValuation)
            } else if (Serializable::class.java.isAssignableFrom(Valuation::class.java)) {
                bundle.putSerializable("previousValuation", args.previousValuation as Serializable?)
            }
            navigate(controller, R.id.valuationFragment, bundle)
        })
    }

    /**
     * Returns the same MutableLiveData instance typed as LiveData. Observers receive every event
     * published by the methods of this class.
     */
    override fun getNavigationEvents(): LiveData<OneTimeEvent<(NavController) -> Unit>> = navigationEvents

    /**
     * vehicleId and vehicleType go to the reservation confirmation destination with the same keys
     * toOffer uses.
     */
    override fun toReserveVehicle(vehicleId: String, vehicleType: VehicleType) {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            val args = ReservationConfirmFragmentArgs(vehicleId, vehicleType)
            val bundle = Bundle()
            bundle.putString("vehicleId", args.vehicleId)
            if (Parcelable::class.java.isAssignableFrom(VehicleType::class.java)) {
                bundle.putParcelable("vehicleType", args.vehicleType as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(VehicleType::class.java)) {
                    throw UnsupportedOperationException(
                        VehicleType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.putSerializable("vehicleType", args.vehicleType as Serializable)
            }
            navigate(controller, R.id.reservationConfirmFragment, bundle)
        })
    }

    /**
     * Plain push of the privacy screen by destination id.
     */
    override fun toPrivacy() {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            navigate(controller, R.id.privacyFragment)
        })
    }

    /**
     * showBackArrow is forwarded with login, code and isoCode; it travels in the bundle and sets
     * no NavOptions.
     */
    override fun toResetPassword(login: String, code: String, isoCode: String, showBackArrow: Boolean) {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            val args = ResetPasswordFragmentArgs(login, code, isoCode, showBackArrow)
            val bundle = Bundle()
            bundle.putString("login", args.login)
            bundle.putString("code", args.code)
            bundle.putString("isoCode", args.isoCode)
            bundle.putBoolean("showBackArrow", args.showBackArrow)
            navigate(controller, R.id.resetPasswordFragment, bundle)
        })
    }

    /**
     * The code parameter is stored under the key isoCode, through the Args field of that name.
     */
    override fun showCountryCodeSelectorDialog(code: String, withPhoneNumberPrefix: Boolean, contentType: CountryContentType) {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            val args = CountryCodeSelectorDialogArgs(code, withPhoneNumberPrefix, contentType)
            val bundle = Bundle()
            // Key isoCode comes from CountryCodeSelectorDialogArgs.isoCode, which was built from
            // code.
            bundle.putString("isoCode", args.isoCode)
            bundle.putBoolean("withPhoneNumberPrefix", args.withPhoneNumberPrefix)
            if (Parcelable::class.java.isAssignableFrom(CountryContentType::class.java)) {
                bundle.putParcelable("contentType", args.contentType as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(CountryContentType::class.java)) {
                    throw UnsupportedOperationException(
                        CountryContentType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.putSerializable("contentType", args.contentType as Serializable)
            }
            navigate(controller, R.id.countryCodeSelectorDialog, bundle)
        })
    }

    /**
     * Plain push of the help screen.
     */
    override fun mapToHelp() {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            navigate(controller, R.id.helpFragment)
        })
    }

    /**
     * The error list is flattened to strings before it is sent; errorCause keeps its type.
     */
    override fun toRentalErrorDisplay(errors: List<FailureCarCommandConditionType>, errorCause: RentalErrorCause) {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            val args = RentalErrorFragmentArgs(errors.map { it.toString() }.toTypedArray(), errorCause)
            // Each FailureCarCommandConditionType becomes its toString value, in list order. For
            // example, two conditions give a two-element string array, and an empty list gives an
            // empty array.
            val bundle = Bundle()
            bundle.putStringArray("errors", args.errors)
            if (Parcelable::class.java.isAssignableFrom(RentalErrorCause::class.java)) {
                bundle.putParcelable("errorCause", args.errorCause as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(RentalErrorCause::class.java)) {
                    throw UnsupportedOperationException(
                        RentalErrorCause::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.putSerializable("errorCause", args.errorCause as Serializable)
            }
            navigate(controller, R.id.rentalErrorFragment, bundle)
        })
    }

    /**
     * Clears the stack and shows login with fixed slide animations.
     */
    override fun logout() {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            val navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.nav_main, true)
                .setEnterAnim(android.R.anim.slide_in_left)
                .setExitAnim(android.R.anim.slide_out_right)
                .setPopEnterAnim(android.R.anim.slide_in_left)
                .setPopExitAnim(android.R.anim.slide_out_right)
                .build()
            // Pops nav_main inclusively, so login is pushed onto a cleared stack. The four
            // platform slide animations cover both the forward transition and the later back
            // transition.
            navigate(controller, R.id.loginFragment, navOptions = navOptions)
        })
    }

    /**
     * Same six inputs and bundle keys as toOffer, sent to valuationOfferFragment instead.
     */
    override fun toValuationOffer(
        vehicleId: String,
        vehicleType: VehicleType,
        valuation: Valuation?,
        reservationId: String?,
        isRented: Boolean,
        isReserved: Boolean
    ) {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            val args = ValuationOfferFragmentArgs(vehicleId, vehicleType, valuation, reservationId, isRented, isReserved)
            val bundle = Bundle()
            bundle.putString("vehicleId", args.vehicleId)
            if (Parcelable::class.java.isAssignableFrom(VehicleType::class.java)) {
                bundle.putParcelable("vehicleType", args.vehicleType as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(VehicleType::class.java)) {
                    throw UnsupportedOperationException(
                        VehicleType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.putSerializable("vehicleType", args.vehicleType as Serializable)
            }
            // A null valuation is stored as a null entry, as in toOffer.
            if (Parcelable::class.java.isAssignableFrom(Valuation::class.java)) {
                bundle.putParcelable("valuation", args.valuation)
            } else if (Serializable::class.java.isAssignableFrom(Valuation::class.java)) {
                bundle.putSerializable("valuation", args.valuation as Serializable?)
            }
            bundle.putString("reservationId", args.reservationId)
            bundle.putBoolean("isRented", args.isRented)
            bundle.putBoolean("isReserved", args.isReserved)
            navigate(controller, R.id.valuationOfferFragment, bundle)
        })
    }

    /**
     * canMakeReport is put directly into the bundle without an Args object.
     */
    override fun toWashInstruction(canMakeReport: Boolean) {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            val bundle = Bundle()
            bundle.putBoolean("canMakeReport", canMakeReport)
            navigate(controller, R.id.washInstructionFragment, bundle)
        })
    }

    /**
     * login and isoCode go to the password login screen under the same keys as toPasswordCode.
     */
    override fun toLoginPassword(login: String, isoCode: String) {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            val args = LoginPasswordFragmentArgs(login, isoCode)
            val bundle = Bundle()
            bundle.putString("login", args.login)
            bundle.putString("isoCode", args.isoCode)
            navigate(controller, R.id.loginPasswordFragment, bundle)
        })
    }

    /**
     * Here the bundle comes from the Args class's own toBundle rather than from hand-copied
     * fields, so its key names are those generated for ZonesForVehicleFragmentArgs.
     */
    override fun carExplainerToZonesForCar(car: VehicleParcelable) {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            navigate(controller, R.id.actionCarExplainerToZonesForCar, ZonesForVehicleFragmentArgs(car).toBundle())
        })
    }

    /**
     * Plain push of the migration start screen; toEndMigration is its counterpart.
     */
    override fun toStartMigration() {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            navigate(controller, R.id.migrationStartFragment)
        })
    }

    /**
     * Action id from settings to profiles; from any other screen it only logs.
     */
    override fun settingsToProfiles() {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            navigate(controller, R.id.actionSettingsToProfilesFragment)
        })
    }

    /**
     * Both lists are flattened to strings before they are sent, so the photo screen never receives
     * the original objects.
     */
    override fun toLordeTraPhoto(
        rentalId: String,
        bikeIcon: String,
        reasons: List<RentalCancelFault>,
        bikeFaults: List<BikeFault>,
        description: String
    ) {
        navigationEvents.setValue(OneTimeEvent { navController: NavController ->
            val args = LordeTraPhotoFragmentArgs(
                rentalId,
                bikeIcon,
                reasons.map { it.toString() }.toTypedArray(),
                bikeFaults.map { it.toString() }.toTypedArray(),
                description
            )
            // reasons and bikeFaults keep their list order after the toString conversion. The
            // lambda parameter is named navController but is the same controller the observer
            // passes in.
            val bundle = Bundle()
            bundle.putString("rentalId", args.rentalId)
            bundle.putString("bikeIcon", args.bikeIcon)
            bundle.putStringArray("reasons", args.reasons)
            bundle.putStringArray("bikeFaults", args.bikeFaults)
            bundle.putString("description", args.description)
            navigate(navController, R.id.lordeTraPhotoFragment, bundle)
        })
    }

    /**
     * Plain push of the business profile screen.
     */
    override fun goToBusinessProfileCreate() {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            navigate(controller, R.id.businessProfileFragment)
        })
    }

    /**
     * startDate is a Long timestamp passed through unchanged with rentalId and bikeIcon.
     */
    override fun toBikeRentalResignSurvey(rentalId: String, bikeIcon: String, startDate: Long) {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            val args = BikeSurveyResignFragmentArgs(rentalId, bikeIcon, startDate)
            val bundle = Bundle()
            bundle.putString("rentalId", args.rentalId)
            bundle.putString("bikeIcon", args.bikeIcon)
            bundle.putLong("startDate", args.startDate)
            navigate(controller, R.id.bikeSurveyResignFragment, bundle)
        })
    }

    /**
     * agreementId and description are copied from MobileTrackingInfoFragmentArgs into the bundle.
     */
    override fun toMobileTrackingInfo(agreementId: String, description: String) {
        navigationEvents.setValue(OneTimeEvent { navController: NavController ->
            val args = MobileTrackingInfoFragmentArgs(agreementId, description)
            val bundle = Bundle()
            bundle.putString("agreementId", args.agreementId)
            bundle.putString("description", args.description)
            navigate(navController, R.id.mobileTrackingInfoFragment, bundle)
        })
    }

    /**
     * All five values reach the destination; isSimplified additionally decides the pop behaviour.
     */
    override fun toSignUpConfirmation(
        login: String,
        password: String,
        isoCode: String,
        isFromLogin: Boolean,
        isSimplified: Boolean
    ) {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            val args = SignUpConfirmFragmentArgs(login, password, isoCode, isFromLogin, isSimplified)
            val bundle = Bundle()
            bundle.putString("login", args.login)
            bundle.putString("password", args.password)
            bundle.putString("isoCode", args.isoCode)
            bundle.putBoolean("isFromLogin", args.isFromLogin)
            bundle.putBoolean("isSimplified", args.isSimplified)
            // Only the simplified flow pops splashFragment and everything above it. The regular
            // flow keeps the current stack under the confirmation screen.
            val options = if (isSimplified) {
                NavOptions.Builder().setPopUpTo(R.id.splashFragment, true).build()
            } else {
                null
            }
            navigate(controller, R.id.signUpConfirmFragment, bundle, options)
        })
    }

    /**
     * Plain push of the update information screen.
     */
    override fun toUpdateApplicationInfo() {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            navigate(controller, R.id.updateFragment)
        })
    }

    /**
     * The payment object travels as a single bundle entry under the key payment.
     */
    override fun toTPayPayment(payment: TPayPayment) {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            val args = TPayFragmentArgs(payment)
            val bundle = Bundle()
            if (Parcelable::class.java.isAssignableFrom(TPayPayment::class.java)) {
                bundle.putParcelable("payment", args.payment)
            } else {
                if (!Serializable::class.java.isAssignableFrom(TPayPayment::class.java)) {
                    throw UnsupportedOperationException(
                        TPayPayment::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.putSerializable("payment", args.payment as Serializable)
            }
            navigate(controller, R.id.tPayFragment, bundle)
        })
    }

    /**
     * Plain push of the email-taken screen.
     */
    override fun toEmailAlreadyExists() {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            navigate(controller, R.id.emailTakenFragment)
        })
    }

    /**
     * The whole VehicleParcelable is sent as one entry under car, while the zone methods use
     * toBundle.
     */
    override fun toCarExplainerDialog(car: VehicleParcelable) {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            val args = CarExplainerDialogArgs(car)
            val bundle = Bundle()
            if (Parcelable::class.java.isAssignableFrom(VehicleParcelable::class.java)) {
                bundle.putParcelable("car", args.car)
            } else {
                if (!Serializable::class.java.isAssignableFrom(VehicleParcelable::class.java)) {
                    throw UnsupportedOperationException(
                        VehicleParcelable::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.putSerializable("car", args.car as Serializable)
            }
            navigate(controller, R.id.carExplainerDialog, bundle)
        })
    }

    /**
     * Plain push of the refuel instruction screen.
     */
    override fun toRefuelInstruction() {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            navigate(controller, R.id.refuelInstructionFragment)
        })
    }

    /**
     * popBackStack(ratingStarsFragment, true) removes ratingStarsFragment and every rating screen
     * above it. If it is not on the stack, nothing is popped.
     */
    override fun finishRating() {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            controller.popBackStack(R.id.ratingStarsFragment, true)
        })
    }

    /**
     * defaultCardId is the only nullable input here and is normalised before it reaches the
     * dialog.
     */
    override fun showAddCardDialog(isBusiness: Boolean, profileId: String, defaultCardId: String?) {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            val args = AddCardBottomSheetDialogArgs(isBusiness, profileId, defaultCardId ?: "")
            // A null defaultCardId was replaced by an empty string when the Args object was built,
            // so the bundle never holds null under defaultCardId.
            val bundle = Bundle()
            bundle.putBoolean("isBusiness", args.isBusiness)
            bundle.putString("profileId", args.profileId)
            bundle.putString("defaultCardId", args.defaultCardId)
            navigate(controller, R.id.addCardDialog, bundle)
        })
    }

    /**
     * Plain push of the payment profiles screen.
     */
    override fun toProfilePayments() {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            navigate(controller, R.id.paymentProfiles)
        })
    }

    /**
     * No bundle at all; popUpToMain only chooses between clearing down to nav_main and keeping the
     * stack.
     */
    override fun toRegisterCustomerData(popUpToMain: Boolean) {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            val options = if (popUpToMain) {
                NavOptions.Builder().setPopUpTo(R.id.nav_main, true).build()
            } else {
                null
            }
            navigate(controller, R.id.registerCustomerDataFragment, navOptions = options)
        })
    }

    /**
     * popUpTo arrives as an Int and is forwarded as a plain argument.
     */
    override fun toAskForAddBusinessCard(popUpTo: Int, profileId: String) {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            val args = AskForAddCardFragmentArgs(popUpTo, profileId)
            val bundle = Bundle()
            // popUpTo goes into the bundle for the destination to use; this method builds no
            // NavOptions from it.
            bundle.putInt("popUpTo", args.popUpTo)
            bundle.putString("profileId", args.profileId)
            navigate(controller, R.id.askForAddCardFragment, bundle)
        })
    }

    /**
     * Only the url is passed to the web view screen.
     */
    override fun toWebView(url: String) {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            val args = WebViewFragmentArgs(url)
            val bundle = Bundle()
            bundle.putString("url", args.url)
            navigate(controller, R.id.webViewFragment, bundle)
        })
    }

    override fun toPrepaid() {
        // There is no lambda of its own here. It reuses toBottomNavigationPage, so the prepaid
        // page is selected on home's bottom navigation.
        toBottomNavigationPage(R.id.prepaidFragment)
    }

    /**
     * As in toAskForAddBusinessCard, popUpTo is data for the destination, not a NavOptions setting
     * here.
     */
    override fun toSetDefaultCard(
        popUpTo: Int,
        isBusiness: Boolean,
        profileId: String,
        defaultCardId: String,
        canClearCards: Boolean
    ) {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            val args = PaymentsAddFragmentArgs(popUpTo, isBusiness, profileId, defaultCardId, canClearCards)
            val bundle = Bundle()
            // Five entries are copied from PaymentsAddFragmentArgs. defaultCardId is non-null in
            // this signature, unlike in showAddCardDialog.
            bundle.putInt("popUpTo", args.popUpTo)
            bundle.putBoolean("isBusiness", args.isBusiness)
            bundle.putString("profileId", args.profileId)
            bundle.putString("defaultCardId", args.defaultCardId)
            bundle.putBoolean("canClearCards", args.canClearCards)
            navigate(controller, R.id.paymentAddCardFragment, bundle)
        })
    }

    /**
     * The three flags are passed to home only when the lambda actually navigates.
     */
    override fun goToMap(
        passwordChanged: Boolean,
        registrationCompleted: Boolean,
        simplifiedVerificationCompleted: Boolean
    ) {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            val destination = controller.currentDestination
            // Does nothing when homeFragment is already current; a null current destination
            // compares unequal and still navigates. Example: home covered by a dialog makes the
            // dialog current, so the stack is cleared and a fresh home is pushed.
            if (destination?.id != R.id.homeFragment) {
                val bundle = Bundle()
                bundle.putBoolean("passwordChanged", passwordChanged)
                bundle.putBoolean("registrationCompleted", registrationCompleted)
                bundle.putBoolean("simplifiedVerificationCompleted", simplifiedVerificationCompleted)
                // Popping nav_main inclusively means the new homeFragment entry is pushed onto a
                // cleared stack.
                val navOptions = NavOptions.Builder().setPopUpTo(R.id.nav_main, true).build()
                navigate(controller, R.id.homeFragment, bundle, navOptions)
            }
        })
    }

    /**
     * rating is an Int passed unchanged with rentalId to the description screen.
     */
    override fun toRatingDescription(rating: Int, rentalId: String) {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            val args = RatingDescriptionFragmentArgs(rating, rentalId)
            val bundle = Bundle()
            bundle.putInt("rating", args.rating)
            bundle.putString("rentalId", args.rentalId)
            navigate(controller, R.id.ratingDescriptionFragment, bundle)
        })
    }

    /**
     * Three typed values plus two pop flags; the flags never reach the destination.
     */
    override fun toDrivingLicencePhoto(
        verificationType: VerificationType,
        photoCategory: PhotoCategory,
        additionalType: PhotoAdditionalType,
        popUpToDrivingLicenceCountry: Boolean,
        popUpToMain: Boolean
    ) {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            val args = DrivingLicencePhotoFragmentArgs(photoCategory, additionalType, verificationType)
            // Each of the three typed values below goes through its own Parcelable or Serializable
            // check, and any one of them can throw before navigation.
            val bundle = Bundle()
            if (Parcelable::class.java.isAssignableFrom(PhotoCategory::class.java)) {
                bundle.putParcelable("photoCategory", args.photoCategory as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(PhotoCategory::class.java)) {
                    throw UnsupportedOperationException(
                        PhotoCategory::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.putSerializable("photoCategory", args.photoCategory as Serializable)
            }
            // The parameter additionalType is stored under the key photoAdditionalType, from the
            // Args field of that name.
            if (Parcelable::class.java.isAssignableFrom(PhotoAdditionalType::class.java)) {
                bundle.putParcelable("photoAdditionalType", args.photoAdditionalType as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(PhotoAdditionalType::class.java)) {
                    throw UnsupportedOperationException(
                        PhotoAdditionalType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.putSerializable("photoAdditionalType", args.photoAdditionalType as Serializable)
            }
            if (Parcelable::class.java.isAssignableFrom(VerificationType::class.java)) {
                bundle.putParcelable("verificationType", args.verificationType as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(VerificationType::class.java)) {
                    throw UnsupportedOperationException(
                        VerificationType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.putSerializable("verificationType", args.verificationType as Serializable)
            }
            // Same priority as in toDrivingLicenceExtraDocument: the pop to the country screen
            // wins when both flags are true.
            val options = when {
                popUpToDrivingLicenceCountry -> NavOptions.Builder().setPopUpTo(R.id.drivingLicenceCountryFragment, true).build()
                popUpToMain -> NavOptions.Builder().setPopUpTo(R.id.nav_main, true).build()
                else -> null
            }
            navigate(controller, R.id.drivingLicencePhotoFragment, bundle, options)
        })
    }

    /**
     * Action id from the pre-rental survey to the fault description; from elsewhere it only logs.
     */
    override fun torbeNorToFaultsDescription() {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            navigate(controller, R.id.actionTorbeNorToFaultsDescriptionFragment)
        })
    }

    /**
     * Plain push of the subscription success screen.
     */
    override fun toSubscriptionSuccess() {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            navigate(controller, R.id.subscriptionSuccessFragment)
        })
    }

    /**
     * Same toBundle arguments as carExplainerToZonesForCar, but by destination id, so it does not
     * depend on the current destination owning an action.
     */
    override fun toZonesForCar(car: VehicleParcelable) {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            navigate(controller, R.id.zonesForCarFragment, ZonesForVehicleFragmentArgs(car).toBundle())
        })
    }

    /**
     * Action back from the confirmation to the photo screen; valid only from the confirmation
     * destination.
     */
    override fun washReportConfirmationToPhoto() {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            navigate(controller, R.id.actionWashReportConfirmationToPhotoFragment)
        })
    }

    /**
     * imageId is an Int put straight into the bundle without an Args class.
     */
    override fun toRatingFinished(imageId: Int) {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            val bundle = Bundle()
            bundle.putInt("imageId", imageId)
            navigate(controller, R.id.ratingFinishedFragment, bundle)
        })
    }

    /**
     * The id parameter reaches the dialog under the key id, and the destination id used is
     * showSpecialParking.
     */
    override fun showSpecialParkingDetails(id: String) {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            val args = SpecialParkingDialogArgs(id)
            val bundle = Bundle()
            bundle.putString("id", args.id)
            navigate(controller, R.id.showSpecialParking, bundle)
        })
    }

    /**
     * Plain push of the rentals and reservations list.
     */
    override fun mapToRentalsAndReservations() {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            navigate(controller, R.id.rentalsReservationsListFragment)
        })
    }

    /**
     * Plain push of the prineLix screen with no arguments.
     */
    override fun toReadPrineLix() {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            navigate(controller, R.id.prineLixFragment)
        })
    }

    /**
     * The Filters object is sent as a single entry under filters.
     */
    override fun mapToFilters(filters: Filters) {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            val args = FilterVehiclesFragmentArgs(filters)
            val bundle = Bundle()
            if (Parcelable::class.java.isAssignableFrom(Filters::class.java)) {
                bundle.putParcelable("filters", args.filters)
            } else {
                if (!Serializable::class.java.isAssignableFrom(Filters::class.java)) {
                    throw UnsupportedOperationException(
                        Filters::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.putSerializable("filters", args.filters as Serializable)
            }
            navigate(controller, R.id.filterVehiclesFragment, bundle)
        })
    }

    /**
     * scrollToOffer is sent after vehicleId and vehicleType and is read by the details dialog
     * under that name.
     */
    override fun toVehicleDetails(vehicleId: String, vehicleType: VehicleType, scrollToOffer: Boolean) {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            val args = VehicleDetailsFragmentArgs(vehicleId, vehicleType, scrollToOffer)
            val bundle = Bundle()
            bundle.putString("vehicleId", args.vehicleId)
            if (Parcelable::class.java.isAssignableFrom(VehicleType::class.java)) {
                bundle.putParcelable("vehicleType", args.vehicleType as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(VehicleType::class.java)) {
                    throw UnsupportedOperationException(
                        VehicleType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.putSerializable("vehicleType", args.vehicleType as Serializable)
            }
            bundle.putBoolean("scrollToOffer", args.scrollToOffer)
            // The destination is vehicleDetailsDialog, which is pushed without NavOptions above
            // the current screen.
            navigate(controller, R.id.vehicleDetailsDialog, bundle)
        })
    }

    /**
     * Plain push with no arguments.
     */
    override fun toDeleteEmailConfirmation() {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            navigate(controller, R.id.deleteAccountEmailConfirmationFragment)
        })
    }

    /**
     * proceedMigration reaches the destination, while popUpToMain only sets the NavOptions.
     */
    override fun toRegisterAgreements(popUpToMain: Boolean, proceedMigration: Boolean) {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            val bundle = Bundle()
            bundle.putBoolean("proceedMigration", proceedMigration)
            val options = if (popUpToMain) {
                NavOptions.Builder().setPopUpTo(R.id.nav_main, true).build()
            } else {
                null
            }
            navigate(controller, R.id.registerAgreementsFragment, bundle, options)
        })
    }

    /**
     * popBackStack's Boolean result is discarded. When there is nothing to pop, the call returns
     * false and the stack stays as it is.
     */
    override fun navigateBack() {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            controller.popBackStack()
        })
    }

    /**
     * Guarded push, so repeated calls do not stack several survey screens while navigateSafely
     * returns true.
     */
    override fun toTorbeNor(startedDate: Long, rentalId: String, carId: String) {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            if (!controller.navigateSafely(R.id.torbeNorFragment)) {
                val args = TorbeNorFragmentArgs(startedDate, rentalId, carId)
                val bundle = Bundle()
                bundle.putLong("startedDate", args.startedDate)
                bundle.putString("rentalId", args.rentalId)
                bundle.putString("carId", args.carId)
                navigate(controller, R.id.torbeNorFragment, bundle)
            }
        })
    }

    /**
     * Same guard as toTorbeNor, applied to the payment profile chooser dialog.
     */
    override fun showPaymentProfileChooser(product: ProductToBuy, amount: Long) {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            if (!controller.navigateSafely(R.id.paymentProfileChooserDialog)) {
                val args = PaymentProfileChooserDialogArgs(product, amount)
                val bundle = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ProductToBuy::class.java)) {
                    bundle.putParcelable("product", args.product)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(ProductToBuy::class.java)) {
                        throw UnsupportedOperationException(
                            ProductToBuy::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    bundle.putSerializable("product", args.product as Serializable)
                }
                // amount is a Long sent with product; the check above decides only how product is
                // stored.
                bundle.putLong("amount", args.amount)
                navigate(controller, R.id.paymentProfileChooserDialog, bundle)
            }
        })
    }

    /**
     * reasons are flattened with toString in list order, as in toLordeTraPhoto.
     */
    override fun toReportBikeFault(rentalId: String, startDate: Long, bikeIcon: String, reasons: List<RentalCancelFault>) {
        navigationEvents.setValue(OneTimeEvent { navController: NavController ->
            val args = BikeReportFaultFragmentArgs(
                rentalId,
                bikeIcon,
                startDate,
                reasons.map { it.toString() }.toTypedArray()
            )
            val bundle = Bundle()
            bundle.putString("rentalId", args.rentalId)
            bundle.putString("bikeIcon", args.bikeIcon)
            bundle.putLong("startDate", args.startDate)
            bundle.putStringArray("reasons", args.reasons)
            // The lambda parameter is named navController here but is the controller supplied by
            // the observer.
            navigate(navController, R.id.bikeReportFaultFragment, bundle)
        })
    }

    /**
     * Plain push of the migration end screen.
     */
    override fun toEndMigration() {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            navigate(controller, R.id.migrationEndFragment)
        })
    }

    /**
     * No bundle; popUpToMain picks between clearing down to nav_main and keeping the stack.
     */
    override fun toRegisterPayments(popUpToMain: Boolean) {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            val options = if (popUpToMain) {
                NavOptions.Builder().setPopUpTo(R.id.nav_main, true).build()
            } else {
                null
            }
            navigate(controller, R.id.registerPaymentFragment, navOptions = options)
        })
    }

    /**
     * Plain push of the invoice list.
     */
    override fun mapToInvoiceList() {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            navigate(controller, R.id.invoiceListFragment)
        })
    }

    /**
     * Replaces the espago screen rather than adding a second one above it.
     */
    override fun reloadEspago(isBusiness: Boolean, waitForPush: Boolean) {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            controller.popBackStack(R.id.espagoFragment, true)
            // After espagoFragment and everything above it are popped, a new instance is pushed
            // with the new flags. If espagoFragment was not on the stack, the pop does nothing and
            // this acts like toEspago.
            val bundle = Bundle()
            bundle.putBoolean("isBusiness", isBusiness)
            bundle.putBoolean("waitForPush", waitForPush)
            navigate(controller, R.id.espagoFragment, bundle)
        })
    }

    /**
     * isUserBlocked is put directly into the bundle for the bottom sheet.
     */
    override fun showUserBlockedDialog(isUserBlocked: Boolean) {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            val bundle = Bundle()
            bundle.putBoolean("isUserBlocked", isUserBlocked)
            navigate(controller, R.id.userBlockedBottomSheetDialog, bundle)
        })
    }

    /**
     * Returns to home by popping when possible and falls back to a fresh navigation otherwise.
     */
    override fun popBackToMap() {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            if (controller.navigateSafely(R.id.homeFragment)) {
                controller.popBackStack(R.id.homeFragment, false)
            } else {
                // The fallback ignores controller and calls goToMap on this object, which
                // publishes a new event rather than navigating inside this lambda. The arguments
                // come from the defaults declared for goToMap in NavigationDispatcher.
                goToMap()
            }
        })
    }

    /**
     * Action id from splash to login; it works only while the splash destination is current.
     */
    override fun splashToLogin() {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            navigate(controller, R.id.actionSplashToLogin)
        })
    }

    /**
     * Keeps loginFragment and drops the screens above it before the number-exists screen is shown.
     */
    override fun toNumberExists() {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            val navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.loginFragment, false)
                .build()
            // Only NavOptions are passed, so the named argument skips the bundle parameter, which
            // stays null.
            navigate(controller, R.id.numberExistsFragment, navOptions = navOptions)
        })
    }

    /**
     * Clears the ending dialog before it shows the survey.
     */
    override fun toPostRentalSurvey(rentalId: String, carImage: String) {
        navigationEvents.setValue(OneTimeEvent { controller: NavController ->
            if (controller.navigateSafely(R.id.rentalEndingDialog)) {
                controller.popBackStack(R.id.rentalEndingDialog, true)
            }
            val args = PostRentalSurveyDialogArgs(rentalId, carImage)
            val bundle = Bundle()
            bundle.putString("rentalId", args.rentalId)
            bundle.putString("carImage", args.carImage)
            navigate(controller, R.id.postRentalSurveyFragment, bundle)
        })
    }
}
