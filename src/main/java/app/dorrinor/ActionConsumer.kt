/*
 * One Consumer that plays three roles, picked by the kind code each public constructor passes to
 * the private one: 0 for a car-door command id, 1 for a loaded Reservation, 2 for a login error.
 * The four temp slots hold the constructor arguments in that role's order, and accept casts them
 * back, so an item of the wrong type throws ClassCastException. Kind 0 starts status polling or
 * completes the emitter. Kind 1 records the payment profile in default shared preferences and on
 * the repository. The last branch turns the error into navigation or a message on the view model.
 */
package app.dorrinor

import androidx.preference.PreferenceManager
import eu.cyrotix.base.domain.model.ProfileType
import eu.cyrotix.base.domain.model.ReservationPaymentDetails
import eu.cyrotix.base.domain.model.VehicleType
import eu.cyrotix.base.domain.model.error.ApiError
import eu.cyrotix.base.domain.model.error.ExceptionBase
import eu.cyrotix.base.domain.model.error.TransportError
import eu.cyrotix.base.domain.usecases.CheckCarDoorUseCase
import eu.cyrotix.conn.repos.ReservationRepositoryImpl
import eu.cyrotix.ui.R
import eu.cyrotix.domain.models.Reservation
import eu.cyrotix.ui.login.password.LoginPasswordViewModel
import io.reactivex.CompletableEmitter
import io.reactivex.functions.Consumer

class ActionConsumer private constructor(val kind: Int, val temp1: Any?, val temp2: String?,
                                         val temp3: Any?, val temp4: Any?) : Consumer<Any> {

    /**
     * Kind 0 slots: temp1 is the use case, temp2 the vehicle id, temp3 the vehicle type and temp4
     * the emitter.
     */
    constructor(useCase: CheckCarDoorUseCase, vehicleId: String, vehicleType: VehicleType,
                emitter: CompletableEmitter) : this(0, useCase, vehicleId, vehicleType, emitter)

    /**
     * Kind 2 has no branch of its own; accept handles it in the else branch, as it would any code
     * other than 0 or 1.
     */
    constructor(viewModel: LoginPasswordViewModel, login: String, password: String,
                isoCode: String) : this(2, viewModel, login, password, isoCode)

    /**
     * Arguments are reordered: temp1 gets the repository and temp2 the payment profile id, the
     * only slot value here that may be null.
     */
    constructor(paymentProfileId: String?, repository: ReservationRepositoryImpl, profileId: String,
                profileType: ProfileType) : this(1, repository, paymentProfileId, profileId, profileType)

    override fun accept(it: Any) {
        when (kind) {
            0 -> {
                (temp1 as CheckCarDoorUseCase).let { that ->
                    val vehicleId = temp2 as String
                    val vehicleType = temp3 as VehicleType
                    val emitter = temp4 as CompletableEmitter
                    val commandId = it as String
                    // An empty command id means no command was sent, so there is nothing to poll
                    if (commandId.isNotEmpty()) {
                        that.startStatusPolling(commandId, vehicleId, vehicleType)
                    } else {
                        emitter.onComplete()
                    }
                }
            }
            1 -> {
                (temp4 as ProfileType).let { paymentProfileType ->
                    it as Reservation
                    (temp1 as ReservationRepositoryImpl).let { that ->
                        val paymentProfileId = temp2
                        val profileId = temp3 as String
                        // A null payment profile id writes nothing, so the stored preference keeps
                        // its earlier value while paymentDetails below still gets null.
                        paymentProfileId?.let {
                            PreferenceManager.getDefaultSharedPreferences(that.context)
                                    .edit()
                                    .putString("reservation_payment_profile_id", it)
                                    .apply()
                        }
                        that.paymentDetails = ReservationPaymentDetails(profileId, paymentProfileType, paymentProfileId)
                    }
                }
            }
            else -> {
                (temp1 as LoginPasswordViewModel).let { that ->
                    val login = temp2 as String
                    val password = temp3 as String
                    val isoCode = temp4 as String
                    it as Throwable
                    // Posted before the type checks, so refreshing goes false for every error.
                    that.refreshing.postValue(false)
                    // Branches are tried in order and the first matching type wins. Unconfirmed
                    // users go to the sign-up confirmation with their credentials.
                    when (it) {
                        is ExceptionBase.UserNotConfirmed -> that.dispatcher.toSignUpConfirmation(
                                login,
                                password,
                                isoCode,
                                true,
                                false
                        )
                        is ExceptionBase.LoginException -> {
                            // mutableIsVisible is set false only for LoginException.
                            that.mutableIsVisible.postValue(false)
                            that.showMessage(R.string.login_password_error)
                        }
                        is TransportError -> {
                            // An unverified device refreshes app check first and then opens the
                            // sign-up confirmation like an unconfirmed user, but with the last
                            // flag true instead of false.
                            if (it.codeToApiError() == ApiError.UNVERIFIED_DEVICE) {
                                that.appCheckRepository.refreshAppCheck()
                                that.dispatcher.toSignUpConfirmation(
                                        login,
                                        password,
                                        isoCode,
                                        true,
                                        true
                                )
                            } else {
                                // Any other transport error, like the else branch below, goes to
                                // showError with a fallback that shows login_password_error; the
                                // third argument is null.
                                that.showError(it, {
                                    that.showMessage(R.string.login_password_error)
                                }, null)
                            }
                        }
                        else -> that.showError(it, {
                            that.showMessage(R.string.login_password_error)
                        }, null)
                    }
                }
            }
        }
    }
}
