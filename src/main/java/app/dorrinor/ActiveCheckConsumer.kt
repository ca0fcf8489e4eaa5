/*
 * Handles each polling result of the active rental (kind 0) or active reservation (any other kind)
 * and adjusts the polling period. The interval field is the period this consumer was built with,
 * and schedulePolling is called only when the result's status calls for a different one, so a
 * matching poll keeps its schedule. Rental statuses map to 30, 20, 6 or 60 seconds of period.
 * Failed startup turns into an error on rentalSubject, and ended or cancelled statuses complete
 * it. Reservations are always emitted and use 6 while CANDIDATE, else 60.
 */
package app.dorrinor

import eu.cyrotix.base.domain.model.RentalDetails
import eu.cyrotix.base.domain.model.RentalDetails.Status
import eu.cyrotix.base.domain.model.ReservationDetails
import eu.cyrotix.base.domain.model.error.TransportError
import eu.cyrotix.base.domain.model.error.TransportError.ErrorCode
import eu.cyrotix.base.domain.usecases.CheckActiveRentalUseCase
import eu.cyrotix.base.domain.usecases.CheckActiveReservationUseCase
import io.reactivex.functions.Consumer

// Publishes the polled rental or reservation and reschedules polling to match its status
class ActiveCheckConsumer private constructor(val kind: Int, val useCase: Any, val interval: Long) : Consumer<Any> {

    constructor(useCase: CheckActiveRentalUseCase, interval: Long) : this(0, useCase, interval)

    constructor(useCase: CheckActiveReservationUseCase, interval: Long) : this(1, useCase, interval)

    override fun accept(it: Any) {
        when (kind) {
            0 -> (useCase as CheckActiveRentalUseCase).let { that ->
                val interval = interval
                it as RentalDetails
                when (it.status) {
                    Status.STANDBY,
                    Status.PRERENTAL_SURVEY_COMPLETED -> {
                        that.rentalSubject?.onNext(it)
                        // Example: a consumer built with interval 30 only emits here; one built
                        // with 60 also calls schedulePolling(30, 30). With a null rentalSubject
                        // nothing is emitted, but rescheduling still happens.
                        if (interval != 30L) {
                            that.schedulePolling(30, 30)
                        }
                    }
                    Status.STARTING -> {
                        that.rentalSubject?.onNext(it)
                        if (interval != 20L) {
                            that.schedulePolling(20, 20)
                        }
                    }
                    Status.CANDIDATE -> {
                        that.rentalSubject?.onNext(it)
                        if (interval != 6L) {
                            that.schedulePolling(6, 6)
                        }
                    }
                    Status.PRERENTAL_SURVEY_ONGOING -> {
                        // A repeat PRERENTAL_SURVEY_ONGOING is dropped while the subject already
                        // holds that status, so neither emission nor rescheduling happens.
                        if (that.rentalSubject?.value?.status != Status.PRERENTAL_SURVEY_ONGOING) {
                            that.rentalSubject?.onNext(it)
                            if (interval != 60L) {
                                that.schedulePolling(60, 60)
                            }
                        }
                    }
                    Status.ACTIVE -> {
                        // An active rental with its survey done polls every 30; otherwise it polls
                        // every 60, unless the subject still shows the survey as ongoing, in which
                        // case this result is ignored.
                        if (it.isSurveyCompleted) {
                            that.rentalSubject?.onNext(it)
                            if (interval != 30L) {
                                that.schedulePolling(30, 30)
                            }
                        } else if (that.rentalSubject?.value?.status != Status.PRERENTAL_SURVEY_ONGOING) {
                            that.rentalSubject?.onNext(it)
                            if (interval != 60L) {
                                that.schedulePolling(60, 60)
                            }
                        }
                    }
                    // Failure ends the subject with RENTAL_0001 and, like the terminal statuses
                    // below, schedules no further polling here.
                    Status.FAILED_DURING_STARTUP -> that.rentalSubject?.onError(
                        TransportError(errorCode = ErrorCode.RENTAL_0001)
                    )
                    Status.CANCELLING_AFTER_ACTIVATION,
                    Status.CANCELLING_BEFORE_ACTIVATION,
                    Status.ENDING -> {
                        that.rentalSubject?.onNext(it)
                        if (interval != 30L) {
                            that.schedulePolling(30, 30)
                        }
                    }
                    Status.ENDED,
                    Status.CANCELLED_AFTER_ACTIVATION,
                    Status.CANCELLED_AFTER_FAILED_PRE_AUTHORIZATION,
                    Status.CANCELLED_BEFORE_ACTIVATION -> that.rentalSubject?.onComplete()
                    else -> Unit
                }
            }
            else -> (useCase as CheckActiveReservationUseCase).let { that ->
                val interval = interval
                it as ReservationDetails
                that.reservationSubject?.onNext(it)
                if (it.status == ReservationDetails.Status.CANDIDATE) {
                    if (interval != 6L) {
                        that.schedulePolling(6, 6)
                    }
                } else {
                    if (interval != 60L) {
                        // Only the interval argument is passed here, unlike the two-argument calls
                        // elsewhere.
                        that.schedulePolling(interval = 60)
                    }
                }
            }
        }
    }

}
