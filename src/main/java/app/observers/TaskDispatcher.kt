/*
 * Routes completion callbacks from RxJava actions, activity-result launchers and Play services
 * success listeners back to one of many screens, picked by the constructor that built the
 * instance. Each constructor stores the target together with a fixed kind number. run,
 * onActivityResult and onSuccess switch on that number, cast the target back to its type, and set
 * its LiveData fields or call its methods. run covers the view-model kinds, onActivityResult the
 * fragment kinds 2, 5 and 26, and onSuccess kind 21. Both fields are set once, so an instance must
 * only be passed where its callback handles its kind.
 */
package app.observers

import android.location.Location
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResultCallback
import app.offer.observers.OfferCallbackConsumer
import com.google.android.gms.tasks.OnSuccessListener
import eu.cyrotix.base.ui.data.ErrorDisplayRequest
import eu.cyrotix.base.ui.data.ErrorType
import eu.cyrotix.ui.R
import eu.cyrotix.ui2.MainViewModel
import eu.cyrotix.ui.bike.fault.BikeReportFaultViewModel
import eu.cyrotix.ui.bike.photo.LordeTraPhotoFragment
import eu.cyrotix.ui.bike.photo.LordeTraPhotoNoCameraCallback
import eu.cyrotix.ui.bike.photo.LordeTraPhotoNoCameraMessage
import eu.cyrotix.ui.bike.photo.LordeTraPhotoPermissionDeclined
import eu.cyrotix.ui.bike.photo.LordeTraPhotoViewModel
import eu.cyrotix.ui.deletion.confirmation.ending.DeleteAccountEndingConfirmationDeleteCallback
import eu.cyrotix.ui.deletion.confirmation.ending.DeleteAccountEndingConfirmationViewModel
import eu.cyrotix.ui.invoice.InvoiceListFragment
import eu.cyrotix.ui.invoice.InvoiceListViewModel
import eu.cyrotix.ui.invoice.NoFilePermissionNoOpFirst
import eu.cyrotix.ui.invoice.NoFilePermissionNoOpSecond
import eu.cyrotix.ui.login.password.LoginPasswordViewModel
import eu.cyrotix.ui.map.ActiveRentalViewModel
import eu.cyrotix.ui.map.ActiveReservationViewModel
import eu.cyrotix.ui.map.MapViewModel
import eu.cyrotix.ui.map.UserStatusViewModel
import eu.cyrotix.ui.menu.MenuViewViewModel
import eu.cyrotix.ui.offer.OfferViewModel
import eu.cyrotix.ui.password.change.ChangePasswordViewModel
import eu.cyrotix.ui.password.code.PasswordCodeViewModel
import eu.cyrotix.ui.prepaid.PrepaidViewModel
import eu.cyrotix.ui.privacy.PrivacyViewModel
import eu.cyrotix.ui.profile.ProfilesViewModel
import eu.cyrotix.ui.profile.business.BusinessProfileViewModel
import eu.cyrotix.ui.profile.payment.add.PaymentsAddViewModel
import eu.cyrotix.ui.rating.stars.RatingStarsFragment
import eu.cyrotix.ui.registration.prepaid.RegisterPrepaidViewModel
import eu.cyrotix.ui.registration.userdata.agreements.RegisterAgreementsViewModel
import eu.cyrotix.ui.registration.userdata.drivinglicence.country.DrivingLicenceCountryViewModel
import eu.cyrotix.ui.registration.userdata.drivinglicence.photo.DrivingLicencePhotoFragment
import eu.cyrotix.ui.registration.userdata.drivinglicence.photo.DrivingLicencePhotoNoCameraCallback
import eu.cyrotix.ui.registration.userdata.drivinglicence.photo.DrivingLicencePhotoNoCameraMessage
import eu.cyrotix.ui.registration.userdata.drivinglicence.photo.DrivingLicencePhotoPermissionDeclined
import eu.cyrotix.ui.registration.userdata.drivinglicence.photo.DrivingLicencePhotoViewModel
import eu.cyrotix.ui.registration.userdata.drivinglicence.type.DrivingLicenceDocumentTypeViewModel
import eu.cyrotix.ui.registration.userdata.payment.cards.RegisterPaymentCardsViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import privacy.PrivacyConsumer

/**
 * Dispatcher for base task callbacks
 */
class TaskDispatcher: Action, ActivityResultCallback<Any>, OnSuccessListener<Any> {
  /**
   * Fixed by the constructor overload used: 0 to 21 and 23 to 29, one per target type; every
   * callback branches on it.
   */
  @JvmField val kind: Int
  /**
   * Stored as Any and cast back in every callback; the casts only line up because each constructor
   * pairs one type with its own kind.
   */
  @JvmField val target: Any

  /**
   * A new target type needs its own overload, an unused kind and a branch in the callback it is
   * handed to; otherwise it falls into an else branch and fails that branch's cast.
   */
  constructor(target: MainViewModel) {
    this.kind = 0
    this.target = target
  }

  constructor(target: BikeReportFaultViewModel) {
    this.kind = 1
    this.target = target
  }

  constructor(target: LordeTraPhotoFragment) {
    this.kind = 2
    this.target = target
  }

  constructor(target: LordeTraPhotoViewModel) {
    this.kind = 3
    this.target = target
  }

  constructor(target: DeleteAccountEndingConfirmationViewModel) {
    this.kind = 4
    this.target = target
  }

  constructor(target: InvoiceListFragment) {
    this.kind = 5
    this.target = target
  }

  constructor(target: InvoiceListViewModel) {
    this.kind = 6
    this.target = target
  }

  constructor(target: LoginPasswordViewModel) {
    this.kind = 7
    this.target = target
  }

  constructor(target: ActiveRentalViewModel) {
    this.kind = 8
    this.target = target
  }

  constructor(target: ActiveReservationViewModel) {
    this.kind = 9
    this.target = target
  }

  constructor(target: MapViewModel) {
    this.kind = 10
    this.target = target
  }

  constructor(target: UserStatusViewModel) {
    this.kind = 11
    this.target = target
  }

  constructor(target: MenuViewViewModel) {
    this.kind = 12
    this.target = target
  }

  constructor(target: OfferViewModel) {
    this.kind = 13
    this.target = target
  }

  constructor(target: ChangePasswordViewModel) {
    this.kind = 14
    this.target = target
  }

  constructor(target: PasswordCodeViewModel) {
    this.kind = 15
    this.target = target
  }

  constructor(target: PrepaidViewModel) {
    this.kind = 16
    this.target = target
  }

  constructor(target: PrivacyViewModel) {
    this.kind = 17
    this.target = target
  }

  constructor(target: ProfilesViewModel) {
    this.kind = 18
    this.target = target
  }

  constructor(target: BusinessProfileViewModel) {
    this.kind = 19
    this.target = target
  }

  constructor(target: PaymentsAddViewModel) {
    this.kind = 20
    this.target = target
  }

  constructor(target: RatingStarsFragment) {
    this.kind = 21
    this.target = target
  }

  constructor(target: RegisterPrepaidViewModel) {
    this.kind = 23
    this.target = target
  }

  constructor(target: RegisterAgreementsViewModel) {
    this.kind = 24
    this.target = target
  }

  constructor(target: DrivingLicenceCountryViewModel) {
    this.kind = 25
    this.target = target
  }

  constructor(target: DrivingLicencePhotoFragment) {
    this.kind = 26
    this.target = target
  }

  constructor(target: DrivingLicencePhotoViewModel) {
    this.kind = 27
    this.target = target
  }

  constructor(target: DrivingLicenceDocumentTypeViewModel) {
    this.kind = 28
    this.target = target
  }

  constructor(target: RegisterPaymentCardsViewModel) {
    this.kind = 29
    this.target = target
  }

  @Throws(Throwable::class)
  override fun run() {
    // Kinds without a branch here, including the fragment kinds 2, 5, 21 and 26, fall to the else
    // branch and its RegisterPaymentCardsViewModel cast, so run must only be invoked on
    // dispatchers built from a target that has a branch below.
    when(kind) {
      // Counterpart of MainViewModelConsumer kind 0, which sets this flag back to false.
      0 -> (target as MainViewModel).mutableIsReady.value = true
      // Clears refreshing, then sets reportSentData to Unit; the Unit carries no data, only the
      // fact that the event happened.
      1 -> { val viewModel = target as BikeReportFaultViewModel
        viewModel.refreshing.value = false
        viewModel.reportSentData.value = Unit
      }
      3 -> { val viewModel = target as LordeTraPhotoViewModel
        viewModel.refreshing.value = false
        viewModel.mutableEvent.value = Unit
      }
      4 -> { val viewModel = target as DeleteAccountEndingConfirmationViewModel
        viewModel.refreshing.value = false
        // The message cannot be cancelled, and its positive button, labelled with common_close,
        // hands over to DeleteAccountEndingConfirmationDeleteCallback, which is built on this same
        // view model.
        viewModel.showMessage(messageRes = R.string.delete_account_finished, drawableRes = R.drawable.ic_birdman_survey,
          onPositiveButtonCallback = DeleteAccountEndingConfirmationDeleteCallback(viewModel),
          positiveButtonTextRes = R.string.common_close, cancelable = false)
      }
      6 -> { val viewModel = target as InvoiceListViewModel
        viewModel.refreshing.value = false
        viewModel.shareResult.value = Unit
      }
      // Re-checks the client on the view model; kind 24 below ends the same way after clearing
      // refreshing.
      7 -> (target as LoginPasswordViewModel).checkClient()
      8 -> (target as ActiveRentalViewModel).reloadRental()
      9 -> (target as ActiveReservationViewModel).reloadReservation()
      10 -> (target as MapViewModel).loadCities(clear = true)
      // Only disposes the current status subscription; the safe call makes this a no-op when
      // statusDisposable is null.
      11 -> (target as UserStatusViewModel).checkUserStatusUseCase.statusDisposable?.dispose()
      12 -> { val viewModel = target as MenuViewViewModel
        viewModel.refreshing.value = false
        viewModel.dispatcher.navigateBack()
      }
      13 -> { val viewModel = target as OfferViewModel
        // The !! requires vehicleType to hold a value, otherwise run throws before any fetch
        // starts. Results are observed on the main thread, with OfferCallbackConsumer kind 1
        // taking the success value and kind 2 the error.
        val observer = viewModel.getVehicleUseCase.fetchVehicle(viewModel.carId, viewModel.vehicleType.value!!)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(OfferCallbackConsumer(viewModel, 1), OfferCallbackConsumer(viewModel, 2))
        // Registering the subscription in disposables lets the view model dispose it together with
        // its other work.
        viewModel.addDisposable(viewModel.disposables, observer)
      }
      14 -> { val viewModel = target as ChangePasswordViewModel
        viewModel.refreshing.value = false
        // The 3000 ms display time and the 3_000 ms delay below match, so the map opens as the
        // message ends; change both together.
        viewModel.showMessage(R.string.password_change_message, cancelable = false, delay = 3000)
        // Posting through a Handler on the main looper runs goToMap on the UI thread, whatever
        // thread called run.
        Handler(Looper.getMainLooper()).postDelayed({ viewModel.dispatcher.goToMap(passwordChanged = true) }, 3_000)
      }
      15 -> (target as PasswordCodeViewModel).refreshing.value = false
      16 -> { val viewModel = target as PrepaidViewModel
        // Unlike most branches, this one switches refreshing and isLoading on rather than off.
        viewModel.refreshing.value = true
        viewModel.isLoading.value = true
      }
      17 -> { val viewModel = target as PrivacyViewModel
        viewModel.refreshing.value = true
        // Polling is started with false and observed on the main thread; PrivacyConsumer kind 2
        // receives the values and kind 3 the errors.
        val disposable = viewModel.userStatusUseCase.startStatusPolling(false)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(PrivacyConsumer(viewModel, 2), PrivacyConsumer(viewModel, 3))
        // Kept in disposables like the offer fetch above, so it stops when they are disposed.
        viewModel.addDisposable(viewModel.disposables, disposable)
      }
      18 -> { val viewModel = target as ProfilesViewModel
        // loading is raised before getProfiles, so the indicator is already on when the request
        // starts.
        viewModel.loading.value = true
        viewModel.getProfiles()
      }
      19 -> { val viewModel = target as BusinessProfileViewModel
        // Set before updateFormValidity, so the recomputed validity already counts the accepted
        // terms.
        viewModel.termsAccepted.value = true
        viewModel.updateFormValidity()
      }
      20 -> { val viewModel = target as PaymentsAddViewModel
        viewModel.refreshing.value = false;  viewModel.duplicateCardEvent.value = Unit
      }
      23 -> (target as RegisterPrepaidViewModel).completionTrigger.value = Unit
      24 -> { val viewModel = target as RegisterAgreementsViewModel
        viewModel.refreshing.value = false
        viewModel.checkClient()
      }
      // Kinds 25, 27 and 28 do the same thing: stop refreshing and go back one screen through
      // their own dispatcher.
      25 -> { val viewModel = target as DrivingLicenceCountryViewModel
        viewModel.refreshing.value = false
        viewModel.dispatcher.navigateBack()
      }
      27 -> { val viewModel = target as DrivingLicencePhotoViewModel
        viewModel.refreshing.value = false
        viewModel.dispatcher.navigateBack()
      }
      28 -> { val viewModel = target as DrivingLicenceDocumentTypeViewModel
        viewModel.refreshing.value = false
        viewModel.dispatcher.navigateBack()
      }
      else -> { val viewModel = target as RegisterPaymentCardsViewModel
        // Kind 29 clears both its processing and refreshing flags here.
        viewModel.mutableIsProcessing.value = false
        viewModel.refreshing.value = false
      }
    }
  }

  /**
   * Each branch casts the result to Map<String, Boolean>, one flag per requested item. Any kind
   * other than 2 and 5 is treated as the DrivingLicencePhotoFragment kind 26.
   */
  override fun onActivityResult(result: Any?) {
    when(kind) {
      // Inside all, it is each map entry; outside it, it is the fragment passed in by also.
      2 -> (target as LordeTraPhotoFragment).also {
        // all returns true for an empty map, so an empty result opens the camera preview just as a
        // full grant does.
        if ((result as Map<String, Boolean>).all { it.value })
          it.binding.cameraPreview.open()
        else
          it.viewModel.errorDisplayRequest.value = ErrorDisplayRequest(ErrorType.NO_CAMERA_PERMISSIONS,
            LordeTraPhotoNoCameraMessage, LordeTraPhotoNoCameraCallback(LordeTraPhotoPermissionDeclined(it)))
      }
      5 -> (target as InvoiceListFragment).also {
        // Sharing needs every flag true and a non-empty rangeStart. If the flags are all granted
        // but rangeStart is empty, the NO_FILE_PERMISSION error is still shown.
        if ((result as Map<String, Boolean>).all { it.value } && it.rangeStart.isNotEmpty())
          it.viewModel.shareDocument(it.rangeStart, it.rangeEnd)
        else
          it.viewModel.errorDisplayRequest.value = ErrorDisplayRequest(ErrorType.NO_FILE_PERMISSION,
                  NoFilePermissionNoOpFirst, NoFilePermissionNoOpSecond)
      }
      else -> (target as DrivingLicencePhotoFragment).also {
        // Same check as kind 2: an empty or fully granted map opens cameraView, and any false flag
        // shows the no-camera error.
        if ((result as Map<String, Boolean>).all { it.value })
          it.binding.cameraView.open()
        else
          it.viewModel.errorDisplayRequest.value = ErrorDisplayRequest(ErrorType.NO_CAMERA_PERMISSIONS,
            DrivingLicencePhotoNoCameraMessage, DrivingLicencePhotoNoCameraCallback(DrivingLicencePhotoPermissionDeclined(it)))
      }
    }
  }

  /**
   * The kind is ignored here: the target must be a RatingStarsFragment (kind 21), or the cast
   * throws. A null result (no last known location) stores null.
   */
  override fun onSuccess(result: Any?) {
    (target as RatingStarsFragment).location = result as Location?
  }
}
