/*
 * Sends lock and unlock commands for one vehicle and exposes the progress as LiveData. Each
 * command sets loading to true and awaits the door command result from checkCarDoorUseCase. On the
 * main thread it then clears loading and sets locked to match the command. vehicleId and
 * vehicleType are lateinit, so they must be assigned before either command runs. Failures go
 * through handleError, which either navigates to a rental error screen or shows an error whose
 * retry reruns the same command.
 */
package eu.cyrotix.ui.rental.active.dradafen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import eu.cyrotix.base.domain.model.RentalErrorCause
import eu.cyrotix.base.domain.model.VehicleType
import eu.cyrotix.base.domain.model.error.ExceptionBase
import eu.cyrotix.base.domain.usecases.CheckCarDoorUseCase
import eu.cyrotix.ui.core.BaseViewModel
import eu.cyrotix.ui.navigation.NavigationDispatcher
import io.reactivex.android.schedulers.AndroidSchedulers

class DradaFenViewModel(
    val checkCarDoorUseCase: CheckCarDoorUseCase,
    navigationDispatcher: NavigationDispatcher,
    firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
) : BaseViewModel(navigationDispatcher, firebaseAnalytics) {

    private val mutableLoading = MutableLiveData<Boolean>()

    val loading5: LiveData<Boolean>
        get() = mutableLoading

    /**
     * Starts at false, so observers see the vehicle as unlocked until a lock command succeeds.
     */
    val mutableLocked = MutableLiveData(false)

    val locked: LiveData<Boolean>
        get() = mutableLocked

    private val mutableErrorEvent = MutableLiveData<Unit?>()

    val errorEvent2: LiveData<Unit?>
        get() = mutableErrorEvent



    lateinit var vehicleId: String
    lateinit var vehicleType: VehicleType

    fun lockVehicle() {
        mutableLoading.value = true
        // The first argument is false for locking; unlockVehicle passes true.
        disposables.addDisposable(checkCarDoorUseCase.awaitCommandResult(false, vehicleId, vehicleType)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mutableLoading.value = false
                mutableLocked.value = true
            }, {
                // The retry calls lockVehicle again, which sets loading and subscribes anew. It
                // does not reuse the failed stream.
                handleError(it, RentalErrorCause.LOCKING) {
                    lockVehicle()
                }
            })
        )
    }

    fun unlockVehicle() {
        mutableLoading.value = true
        disposables.addDisposable(checkCarDoorUseCase.awaitCommandResult(true, vehicleId, vehicleType)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mutableLoading.value = false
                mutableLocked.value = false
            }, {
                handleError(it, RentalErrorCause.UNLOCKING) {
                    unlockVehicle()
                }
            })
        )
    }

    fun handleError(e: Throwable, cause: RentalErrorCause, retry: () -> Unit) {
        // Rental end errors carry their failure conditions. They are passed on together with the
        // cause, LOCKING or UNLOCKING, so the error display knows which command failed.
        if (e is ExceptionBase.RentalEndError) {
            dispatcher.toRentalErrorDisplay(e.failureConditions, cause)
        } else {
            showError(e, retry, { mutableErrorEvent.reemit() }, {}, vehicleType)
        }
    }
}
