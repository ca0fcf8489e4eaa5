/*
 * A closed hierarchy of domain errors that callers can match exhaustively with when. Cases without
 * data are singleton objects; cases with data are classes carrying costs, failure conditions, a
 * vehicle type, or a title and message. All constructors are private, so only the cases nested
 * here can extend it.
 */
package eu.cyrotix.base.domain.model.error

import eu.cyrotix.base.domain.model.BikeCommand
import eu.cyrotix.base.domain.model.CarCommand
import eu.cyrotix.base.domain.model.FailureBikeCommandConditionType
import eu.cyrotix.base.domain.model.FailureCarCommandConditionType
import eu.cyrotix.base.domain.model.VehicleType

sealed class ExceptionBase : Exception {
    private constructor(message: String?) : super(message)

    private constructor() : super()

    private constructor(cause: Throwable?) : super(cause)

    private constructor(message: String?, cause: Throwable?) : super(message, cause)

    /**
     * Each object is a single shared instance, so every throw reuses it and its stack trace is the
     * one captured when the object was first created.
     */
    object UserNotConfirmed : ExceptionBase()
    object TooManyCodesRequested : ExceptionBase()
    object CodeExpired : ExceptionBase()
    object InvalidCode : ExceptionBase()
    object InvalidPassword : ExceptionBase()
    object LoginException : ExceptionBase()
    object RefreshTokenExpiredException : ExceptionBase()
    object NoRouteFound : ExceptionBase()
    class RentedCarInSpecialParking(
        val endingCost: Long,
        val isInsideSpecialParkingZone: Boolean,
        val startingCost: Long,
    ) : ExceptionBase()

    /**
     * The command is private and reachable only through toString, which joins the conditions with
     * commas, e.g. "Command X failure conditions: A, B".
     */
    class RentalEndError(
        private val command: CarCommand,
        val failureConditions: List<FailureCarCommandConditionType>,
    ) : ExceptionBase() {
        override fun toString(): String = "Command $command failure conditions: ${failureConditions.joinToString(", ")}"
    }

    class BikeRentalEndError(
        private val command: BikeCommand,
        val failureConditions: List<FailureBikeCommandConditionType>,
    ) : ExceptionBase() {
        override fun toString(): String = "Command $command failure conditions: ${failureConditions.joinToString(", ")}"
    }

    class VehicleTooFar(
        val vehicleType: VehicleType,
    ) : ExceptionBase()

    object InvoiceSendError : ExceptionBase()
    /**
     * The message is overridden as a non-null property rather than passed to super, so message is
     * never null here.
     */
    class SubscriptionFailedException(
        val title: String,
        override val message: String,
    ) : ExceptionBase()

    class PrepaidFailedException(
        val title: String,
        override val message: String,
    ) : ExceptionBase()
}
