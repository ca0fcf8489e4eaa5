/*
 * Declares the navigation requests screens can make, one method per move, each with its target's
 * data as arguments, plus getNavigationEvents, which exposes commands of type (NavController) ->
 * Unit wrapped in OneTimeEvent. None of the request methods takes a NavController. The command
 * objects in this package, such as NavigateBackLambda and ToBottomNavigationPageLambda, have
 * exactly that function type: they hold only a request's arguments and act on a controller when
 * invoked. navigateToDeepLink is built on this interface alone, through toBottomNavigationPage.
 */
package eu.cyrotix.ui.navigation

import androidx.lifecycle.LiveData
import androidx.navigation.NavController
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
import eu.cyrotix.domain.models.DeleteAccountReason
import eu.cyrotix.domain.models.PhotoAdditionalType
import eu.cyrotix.domain.models.PhotoCategory
import eu.cyrotix.ui.data.DurationType
import eu.cyrotix.ui.data.Filters
import eu.cyrotix.ui.data.ProductToBuy
import eu.cyrotix.ui.data.Valuation
import eu.cyrotix.ui.tpay.TPayPayment

/**
 * Navigation interface for the application.
 *
 * Navigation is emitted as one-time commands that are run against a [NavController].
 * Its implementation, JetPackMainNavigation, maps each call to a destination of nav_main.
 */
interface NavigationDispatcher {
    fun carExplainerToZonesForCar(car: VehicleParcelable)
    /**
     * Stores -1 under the same key that toBottomNavigationPage uses for a page id. The value under
     * that key is therefore either a page id or -1.
     */
    fun clearBottomNavigationPageSelection()
    fun closePreRentalDialogOrTorbeNorIfVisible()
    fun finishRating()
    /**
     * Every value carries a command of the same function type as the objects in this package, so
     * an observer runs it by invoking it with its own NavController.
     */
    fun getNavigationEvents(): LiveData<OneTimeEvent<(NavController) -> Unit>>
    fun goToBusinessProfileCreate()
    /**
     * All three flags default to false, so goToMap() equals passing false three times; overrides
     * inherit these defaults, since Kotlin forbids an override from declaring its own.
     */
    fun goToMap(passwordChanged: Boolean = false, registrationCompleted: Boolean = false, simplifiedVerificationCompleted: Boolean = false)
    fun logout()
    fun mapToDebtList()
    fun mapToFilters(filters: Filters)
    fun mapToHelp()
    fun mapToInvoiceList()
    fun mapToRentalsAndReservations()
    fun mapToReservationCancelSurvey(reservationId: String, vehicleType: VehicleType)
    fun mapToSettings()
    fun navigateBack()
    fun popBackToMap()
    fun postRentalSurveyToPhoto(rentalId: String, carImage: String)
    /**
     * Same parameters, in the same order, as toEspago.
     */
    fun reloadEspago(isBusiness: Boolean, waitForPush: Boolean)
    fun settingsToAgreements()
    fun settingsToChangePassword()
    fun settingsToLanguage()
    fun settingsToProfiles()
    /**
     * defaultCardId is nullable here but a non-null String in toSetDefaultCard, so a caller with
     * no default card can only use this method.
     */
    fun showAddCardDialog(isBusiness: Boolean, profileId: String, defaultCardId: String?)
    fun showAgreementsMarketingDialog(checkedAll: Boolean)
    fun showCountryCodeSelectorDialog(code: String, withPhoneNumberPrefix: Boolean, contentType: CountryContentType)
    fun showDradaFen(carId: String, lock: Boolean, vehicleType: VehicleType)
    fun showDurationChooserDialog(duration: Long, type: DurationType)
    fun showPaymentProfileChooser(product: ProductToBuy, amount: Long)
    /**
     * Takes startedDate, rentalId and carId in the same order as toTorbeNor.
     */
    fun showPreRentalDialog(startedDate: Long, rentalId: String, carId: String)
    fun showSpecialParkingDetails(id: String)
    fun showSubscriptionDialog()
    fun showUserBlockedDialog(isUserBlocked: Boolean)
    fun splashToLogin()
    /**
     * popUpTo is an Int here and in toSetDefaultCard, while the other popUpTo parameters of this
     * interface are Boolean flags.
     */
    fun toAskForAddBusinessCard(popUpTo: Int, profileId: String)
    /**
     * rentalId, bikeIcon and startDate come in this order here, but toReportBikeFault takes
     * startDate before bikeIcon.
     */
    fun toBikeRentalResignSurvey(rentalId: String, bikeIcon: String, startDate: Long)
    /**
     * pageId is a destination id. Deep links pass ids such as R.id.mapFragment and send true for the
     * payment flag only from "/success-prepaids", otherwise null.
     */
    fun toBottomNavigationPage(pageId: Int, isTpayPaymentSuccess: Boolean? = null)
    fun toCarExplainerDialog(car: VehicleParcelable)
    fun toDeleteAccountConfirmation(code: String)
    fun toDeleteAccountFinalConfirmation(code: String, reason: DeleteAccountReason, comment: String)
    fun toDeleteAccountReason(code: String)
    fun toDeleteAccountReasonDescription(code: String, reason: DeleteAccountReason)
    fun toDeleteEmailConfirmation()
    fun toDrivingLicenceCountry(verificationType: VerificationType, canChangeDrivingLicenceCountry: Boolean, popUpToMain: Boolean)
    /**
     * popUpToDrivingLicenceCountry and popUpToMain are adjacent Booleans, as in
     * toDrivingLicencePhoto, so swapped positional arguments compile without any error; named
     * arguments keep them apart.
     */
    fun toDrivingLicenceExtraDocument(verificationType: VerificationType, popUpToDrivingLicenceCountry: Boolean, popUpToMain: Boolean)
    fun toDrivingLicencePhoto(verificationType: VerificationType, photoCategory: PhotoCategory, additionalType: PhotoAdditionalType, popUpToDrivingLicenceCountry: Boolean, popUpToMain: Boolean)
    fun toEmailAlreadyExists()
    fun toEmailConfirmation(email: String, isFromLogin: Boolean)
    fun toEndMigration()
    fun toErrorDisplay(requestKey: String, errorType: ErrorType)
    fun toEspago(isBusiness: Boolean, waitForPush: Boolean)
    fun toLoginPassword(login: String, isoCode: String)
    fun toLordeTraPhoto(rentalId: String, bikeIcon: String, reasons: List<RentalCancelFault>, bikeFaults: List<BikeFault>, description: String)
    fun toMobileTrackingInfo(agreementId: String, description: String)
    fun toNumberExists()
    /**
     * Has the same parameter list as toValuationOffer; valuation and reservationId may be null,
     * and nothing in the signature stops isRented and isReserved from both being true.
     */
    fun toOffer(vehicleId: String, vehicleType: VehicleType, valuation: Valuation?, reservationId: String?, isRented: Boolean, isReserved: Boolean)
    fun toPasswordCode(login: String, isoCode: String)
    fun toPhotoFragment(url: String, parkingId: String)
    fun toPostRentalSurvey(rentalId: String, carImage: String)
    fun toPostRentalSurveyExplainer(rentalId: String, carImage: String)
    fun toPrepaid()
    fun toPrivacy()
    fun toProfilePayments()
    fun toPromotions()
    fun toRating(rentalId: String)
    fun toRatingDescription(rating: Int, rentalId: String)
    fun toRatingFinished(imageId: Int)
    fun toReadPrineLix()
    fun toRefuelInstruction()
    fun toRegister()
    fun toRegisterAgreements(popUpToMain: Boolean, proceedMigration: Boolean)
    fun toRegisterCustomerData(popUpToMain: Boolean)
    fun toRegisterEmail(popUpToMain: Boolean, isFromLogin: Boolean)
    fun toRegisterPassword(login: String, isoCode: String, popUpToLogin: Boolean, isFromLogin: Boolean)
    fun toRegisterPaymentCards()
    fun toRegisterPayments(popUpToMain: Boolean)
    fun toRegisterPrepaid()
    fun toRentalErrorDisplay(errors: List<FailureCarCommandConditionType>, errorCause: RentalErrorCause)
    fun toReportBikeFault(rentalId: String, startDate: Long, bikeIcon: String, reasons: List<RentalCancelFault>)
    fun toReserveVehicle(vehicleId: String, vehicleType: VehicleType)
    /**
     * code sits between login and isoCode here, whereas toLoginPassword, toPasswordCode and
     * toRegisterPassword take isoCode right after login; all three are Strings, so a mixed-up
     * order still compiles.
     */
    fun toResetPassword(login: String, code: String, isoCode: String, showBackArrow: Boolean)
    fun toSetDefaultCard(popUpTo: Int, isBusiness: Boolean, profileId: String, defaultCardId: String, canClearCards: Boolean)
    fun toSignUpConfirmation(login: String, password: String, isoCode: String, isFromLogin: Boolean, isSimplified: Boolean)
    fun toSpecialParkingCosts(startingCost: Long, endingCost: Long, isRent: Boolean)
    fun toStartMigration()
    fun toSubscriptionSuccess()
    fun toSummary(id: String, isRental: Boolean)
    fun toTPayPayment(payment: TPayPayment)
    fun toTorbeNor(startedDate: Long, rentalId: String, carId: String)
    fun toUpdateApplicationInfo()
    fun toUserNotExist()
    /**
     * previousValuation is nullable, matching the nullable valuation taken by toOffer and
     * toValuationOffer.
     */
    fun toValuation(carId: String, previousValuation: Valuation?)
    fun toValuationOffer(vehicleId: String, vehicleType: VehicleType, valuation: Valuation?, reservationId: String?, isRented: Boolean, isReserved: Boolean)
    fun toVehicleDetails(vehicleId: String, vehicleType: VehicleType, scrollToOffer: Boolean)
    fun toWashInstruction(canMakeReport: Boolean)
    fun toWebView(url: String)
    fun toZonesForCar(car: VehicleParcelable)
    /**
     * Starts with faultType and surveyId and ends with startedDate, rentalId and carId, an order
     * no other TorbeNor method shares.
     */
    fun torbeNorFaultsToPhoto(faultType: FaultType, surveyId: String, startedDate: Long, rentalId: String, carId: String)
    /**
     * The order here is rentalId, startedDate, carId, surveyId, unlike showPreRentalDialog and
     * toTorbeNor, which start with startedDate; rentalId and carId are both Strings, so a
     * positional mix-up still compiles.
     */
    fun torbeNorToFaults(rentalId: String, startedDate: Long, carId: String, surveyId: String)
    fun torbeNorToFaultsDescription()
    fun torbeNorToResign(rentalId: String, surveyId: String)
    fun washInstructionToWashReportPhoto()
    fun washReportConfirmationToPhoto()
    fun washReportPhotoAgain()
    fun washReportPhotoToConfirmation()
}
