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
 */
interface NavigationDispatcher {
    /**
     * Commands are lambdas over a NavController, so the dispatcher never holds the controller.
     * Whoever observes this LiveData supplies the controller when running each command.
     */
    val navigationEvents: LiveData<OneTimeEvent<(NavController) -> Unit>>

    fun navigateToCreditProvision(title: String)
    fun navigateToDeleteAccountComment(comment: String, reason: DeleteAccountReason)
    fun navigateToEmailConfirm(email: String, token: String)
    fun navigateToPasswordReset()
    /**
     * Defaults declared here apply to every implementation. Kotlin forbids an override from
     * declaring its own defaults, so they can be changed only in this interface.
     */
    fun navigateToDocumentsVerification(isFromProfile: Boolean = false, isRetry: Boolean = false)
    /**
     * rentalId, startedDate and carId come in different orders across this interface. Named
     * arguments keep the two String ids from being swapped unnoticed.
     */
    fun navigateToFaultReport(
        faultType: FaultType,
        rentalId: String,
        startedDate: Long,
        carId: String,
        surveyId: String
    )
    fun navigateToPinEntry(number: String, request: String)
    fun navigateToLinkingMessage()
    fun navigateToWelcome()
    fun navigateToVerificationIntro(
        verificationType: VerificationType,
        showIntro: Boolean = true,
        isRetry: Boolean = false
    )
    fun navigateToMoneyActivation(title: String)
    fun navigateToVerificationResult(success: Boolean)
    fun navigateToIntro()
    fun navigateToRegistration(name: String, email: String)
    fun navigateToDocumentsScreen()
    fun navigateToClearedBottomPage()
    /**
     * valuation and promoCode may be null here and have defaults, while
     * navigateToVehicleReservation requires every argument non-null.
     */
    fun navigateToVehicleDetails(
        vehicleId: String,
        vehicleType: VehicleType,
        valuation: Valuation? = null,
        promoCode: String? = null,
        isReservation: Boolean = false,
        isFromMap: Boolean = false
    )
    fun navigateToRentalSummary(startedDate: Long, rentalId: String, carId: String)
    fun navigateToPhoneVerification(number: String = "", isChange: Boolean = false)
    fun navigateToAgreements(isRegistration: Boolean, isReadOnly: Boolean = false)
    fun navigateToPrivacyPolicy()
    fun navigateToMyData()
    fun navigateToReservation(vehicleId: String, isExtended: Boolean, vehicleType: VehicleType)
    fun navigateToDeleteAccountConfirmation(comment: String, reason: DeleteAccountReason, email: String)
    fun navigateToVehicleOnMap(vehicleId: String, vehicleType: VehicleType)
    fun navigateToVerificationPhotos(
        verificationType: VerificationType,
        isFirstStep: Boolean,
        isRetry: Boolean = false
    )
    /**
     * page is a destination id. Deep links pass ids such as R.id.mapFragment and send true for the
     * payment flag only from "/success-prepaids", otherwise null.
     */
    fun toBottomNavigationPage(page: Int, isTpayPaymentSuccess: Boolean? = null)
    fun navigateToAppUpdate()
    fun navigateToDurationSelection(duration: Long, durationType: DurationType)
    fun navigateToRentalDetails(rentalId: String, carId: String, isActive: Boolean, isFinished: Boolean)
    fun navigateToMoneyProvision(title: String)
    fun navigateToDialogsOrCameraPermission()
    fun navigateToWebPage(url: String, showToolbar: Boolean)
    fun navigateToDialogs()
    fun navigateToCameraPermission()
    fun navigateToErrorDialog(message: String, errorType: ErrorType)
    fun navigateToSmsCode(phoneNumber: String, requestId: String)
    fun navigateToNotificationsPermission()
    fun navigateToCameraPermissionSettings()
    fun navigateToDateRangePicker(startDate: Long, endDate: Long, isStartSelection: Boolean = true)
    /**
     * In TorbeNorToFaultsLambda, an empty surveyId opens the faults screen only if that
     * screen is not already on the back stack. A non-empty one always requests it.
     */
    fun torbeNorToFaults(rentalId: String, startedDate: Long, carId: String, surveyId: String)
    fun navigateToEmailVerification(email: String, provider: String)
    fun navigateToNotificationsPermissionSettings()
    fun navigateToDeleteAccount()
    fun navigateToValuation(vehicleId: String, valuation: Valuation)
    fun navigateToVehicleFaults(vehicleId: String, vehicleType: VehicleType)
    fun navigateToNotificationsSettings()
    fun navigateToActivation(title: String, startDate: String, endDate: String, isActive: Boolean)
    fun navigateToCountryContent(countryCode: String, isSelection: Boolean, contentType: CountryContentType)
    fun navigateToAccountDeletionSuccess()
    fun navigateToCarCommandFailure(
        conditions: List<FailureCarCommandConditionType>,
        cause: RentalErrorCause
    )
    fun navigateToLocationPermissionSettings()
    fun navigateToVehicleReservation(
        vehicleId: String,
        vehicleType: VehicleType,
        valuation: Valuation,
        promoCode: String,
        isReservation: Boolean,
        isFromMap: Boolean
    )
    fun navigateToMapWithRentals(openRentals: Boolean)
    fun navigateToPasswordSetup(email: String, token: String)
    fun navigateToVehicleInfo(vehicle: VehicleParcelable)
    fun navigateToForegroundLocationRequest()
    fun navigateToLocationUpdatesPermissionSettings()
    fun navigateToRentalCancelFaults(
        rentalId: String,
        carId: String,
        cancelFaults: List<RentalCancelFault>,
        bikeFaults: List<BikeFault>,
        comment: String = ""
    )
    fun navigateToBackgroundLocationRationaleDialog()
    fun navigateToTorbeNorReason(rentalId: String, carId: String, startedDate: Long)
    fun navigateToReceipt(rentalId: String, email: String)
    fun navigateToRentalEnd(
        rentalId: String,
        carId: String,
        surveyId: String,
        isBike: Boolean = false,
        isForced: Boolean = false
    )
    fun navigateErrorDialog()
    fun navigateToTpayPayment(payment: TPayPayment)
    fun navigateToSystemSettingsDialog()
    fun navigateToVehicleRental(vehicle: VehicleParcelable)
    fun navigateUp()
    fun navigateToMapFragment()
    fun navigateToPhoneVerificationTypeSelection(useRegistered: Boolean, number: String, request: String)
    fun navigateToTourPage()
    fun navigateToLogin(isSessionExpired: Boolean = false)
    fun navigateToRatingStars(rating: Int, rentalId: String)
    fun navigateToPromoCode(code: String)
    fun navigateToCountrySelection()
    fun navigateToRatingComments(
        rating: Int,
        isBike: Boolean,
        rentalId: String,
        comment: String,
        isEdit: Boolean = false
    )
    fun navigateToAccount(
        showVerification: Boolean = false,
        showPayments: Boolean = false,
        showDocuments: Boolean = false
    )
    fun navigateToSecondRatingStarsPage(rating: Int, rentalId: String)
    fun navigateToPhotoCapture(
        verificationType: VerificationType,
        category: PhotoCategory,
        additionalType: PhotoAdditionalType,
        isRetake: Boolean,
        isLastPhoto: Boolean = false
    )
    fun navigateToOnboarding()
    fun navigateBack()
    fun navigateToVehicleDetailsSheet(vehicle: VehicleParcelable)
    fun navigateToApkDownloadStatusPermissionSettings()
    fun navigateToRides(count: Int)
    fun navigateToWebsite(url: String)
    fun navigateToAvailableCarSharings()
    fun navigateToDial()
    fun navigateToFilters(filters: Filters)
    fun navigateToVehicleScan(vehicleId: String, vehicleType: VehicleType, isManual: Boolean = false)
    fun navigateToAppSettings()
    fun navigateToPaymentMethods(isFromRental: Boolean = false, isSelection: Boolean = false)
    /**
     * ClosePreRentalDialogOrTorbeNorLambda pops to home only after navigateSafely returns
     * true for one of the three survey destinations; otherwise the back stack is not popped.
     */
    fun closePreRentalDialogOrTorbeNorIfVisible()
    fun navigateToTorbeNorFaults(startedDate: Long, rentalId: String, carId: String)
    fun navigateToProductPurchase(product: ProductToBuy, price: Long)
    fun navigateToRentalCancel(
        rentalId: String,
        startedDate: Long,
        carId: String,
        faults: List<RentalCancelFault>
    )
    /**
     * ClearBottomNavigationPageSelectionLambda stores -1 under the same key that
     * ToBottomNavigationPageLambda uses for a page id. The value under that key is therefore
     * either a page id or -1.
     */
    fun clearBottomNavigationPageSelection()
    fun navigateToPersonalData(isEdit: Boolean = false)
    /**
     * FinishRatingLambda pops with inclusive true, removing the rating stars screen together with
     * every entry above it.
     */
    fun finishRating()
    fun navigateToConsents(isRegistration: Boolean, isReadOnly: Boolean)
    fun navigateToPaymentResult(isSuccess: Boolean)
    fun navigateToRatings()
    fun navigateToProfile()
    fun navigateToSettings()
    fun navigateToDocumentPreview(title: String, url: String)
}
