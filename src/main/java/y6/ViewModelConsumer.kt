/*
 * Turns an Rx error into a visible error for one of two screens. Each constructor picks the screen
 * by setting the mode and filling only its own view model. accept then stops the refresh indicator
 * and shows the error with a screen-specific action built around that view model, passing null as
 * the last argument.
 */
package y6

import eu.cyrotix.ui.surveys.reservation.ReleaseCurrentCarErrorAction
import eu.cyrotix.ui.surveys.reservation.ReservationCancelSurveyViewModel
import eu.cyrotix.ui.wash.confirmation.OnApplyErrorAction
import eu.cyrotix.ui.wash.confirmation.WashReportConfirmationViewModel
import io.reactivex.functions.Consumer

class ViewModelConsumer : Consumer<Throwable> {

    // 0 for the reservation cancel survey, 1 for the wash report confirmation
    private var mIntValue: Int = 0

    /**
     * Only the view model that matches the mode is ever assigned. Reading the other would throw
     * UninitializedPropertyAccessException, and the mode switch in accept keeps that from
     * happening.
     */
    private lateinit var mWashReportConfirmationViewModel: WashReportConfirmationViewModel
    private lateinit var mReservationCancelSurveyViewModel: ReservationCancelSurveyViewModel

    constructor(reservationCancelSurveyViewModel: ReservationCancelSurveyViewModel) {
        mIntValue = 0
        mReservationCancelSurveyViewModel = reservationCancelSurveyViewModel
    }

    constructor(washReportConfirmationViewModel: WashReportConfirmationViewModel) {
        mIntValue = 1
        mWashReportConfirmationViewModel = washReportConfirmationViewModel
    }

    override fun accept(error: Throwable) {
        when (mIntValue) {
            0 -> {
                with(mReservationCancelSurveyViewModel) {
                    refreshing.setValue(false)
                    showError(error, ReleaseCurrentCarErrorAction(this), null)
                }
            }
            else -> {
                with(mWashReportConfirmationViewModel) {
                    refreshing.setValue(false)
                    showError(error, OnApplyErrorAction(this), null)
                }
            }
        }
    }
}
