/*
 * Holds the code-entry screen's state as LiveData pairs and runs the code check. checkCode rejects
 * badly formed input with an error. It then fetches bike details from bikeRepository, and input
 * stays disabled and refreshing is set while the request runs. Both outcomes go to
 * PrineLixConsumer. The init observer keeps code input enabled exactly when the camera is not
 * active. A back press first turns an active camera off before letting the screen close.
 */
package eu.cyrotix.ui.bike.qr

import androidx.lifecycle.LiveData
import prinelix.PrineLixConsumer
import androidx.lifecycle.MutableLiveData
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import eu.cyrotix.base.domain.model.Vehicle
import eu.cyrotix.base.domain.model.error.TransportError
import eu.cyrotix.base.domain.repository.BikeRepository
import eu.cyrotix.base.domain.usecases.CheckActiveReservationUseCase
import eu.cyrotix.domain.usecases.GetOffersUseCase
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.navigation.NavigationDispatcher
import eu.cyrotix.base.ui.data.ErrorDisplayRequest
import eu.cyrotix.base.ui.data.ErrorType
import io.reactivex.android.schedulers.AndroidSchedulers

class PrineLixViewModel(
	private val bikeRepository: BikeRepository,
	val checkActiveReservationUseCase: CheckActiveReservationUseCase,
	val getOffersUseCase: GetOffersUseCase,
	navigationDispatcher: NavigationDispatcher,
	firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
) : BaseViewModel(navigationDispatcher, firebaseAnalytics) {
	val mutableCodeInputEnabled = MutableLiveData(true)
	val codeInputEnabled: LiveData<Boolean> = mutableCodeInputEnabled
	val mutableCameraActive = MutableLiveData(false)
	val cameraActive: LiveData<Boolean> = mutableCameraActive
	val mutableReservedVehicle = MutableLiveData<Vehicle<*>?>()
	val reservedVehicle: LiveData<Vehicle<*>?> = mutableReservedVehicle
	val mutableTorchOn = MutableLiveData(false)
	val torchOn: LiveData<Boolean> = mutableTorchOn
	val mutableCodeInput = MutableLiveData("")
	val backPressedEvent = MutableLiveData<Unit>()

	init {
		// observeForever has no lifecycle owner, so this stays registered for the view model's
		// life. It fires at once with the initial false, enabling input.
		cameraActive.observeForever { active ->
			mutableCodeInputEnabled.value = active != true
		}
	}

	/**
	 * Example: with the camera on, the first back press turns it off and returns false; the next
	 * returns true.
	 */
	override fun isCancellable(): Boolean {
		backPressedEvent.reemit()
		if (cameraActive.value == true) mutableCameraActive.value = false
		else return true
		return false
	}

	// Accepts codes starting with two letters followed by four digits
	fun checkCode() {
		// A null input becomes empty, which fails the pattern.
		val code = mutableCodeInput.value ?: ""
		// Only a prefix is checked, since there is no end anchor: "AB1234X" passes, "A12345"
		// fails.
		if (Regex("^[a-zA-Z]{2}\\d{4}").containsMatchIn(code)) {
			// Input is disabled so no second check starts during the request; both callbacks
			// re-enable it.
			mutableCodeInputEnabled.value = false
			refreshing.value = true
			// The results are observed on the main thread because LiveData values may only be set
			// there.
			disposables.addDisposable(bikeRepository.getBikeDetails(code)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe({ vehicle ->
					refreshing.value = false
					mutableCodeInputEnabled.value = true
					// The vehicle on success and the throwable on failure go to PrineLixConsumer,
					// told apart by its second argument.
					PrineLixConsumer(this@PrineLixViewModel, 0).accept(vehicle)
				}, {
					refreshing.value = false
					mutableCodeInputEnabled.value = true
					PrineLixConsumer(this@PrineLixViewModel, 1).accept(it)
				}))
		} else {
			// Clearing the input lets the same scanned code pass the fragment's duplicate filter
			// and be checked again after the error closes.
			mutableCodeInput.value = ""
			showError(TransportError(errorCode = TransportError.ErrorCode.BIKE_0000), CheckCodeInvalid())
		}
	}

	fun showNoCameraError() {
		// The retry action navigates back through the dispatcher.
		errorDisplayRequest.value = ErrorDisplayRequest(ErrorType.NO_CAMERA_PERMISSIONS, NoCameraDismiss(), NoCameraRetry(this))
	}
}
