/*
 * Reacts to push broadcasts about rentals and reservations by updating the map fragment's view
 * models and showing a message to the user. The intent action is compared against the string form
 * of each PushAction value, the first match wins, and any other action is ignored. Most branches
 * show a non-cancelable error message with an empty title and the BODY extra as text. An expired
 * reservation instead shows a dialog built from string and drawable resources.
 */
package eu.cyrotix.ui.map

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import eu.cyrotix.base.domain.model.PushAction
import eu.cyrotix.ui.R

class EndedByBoReceiver(private val fragment: MapFragment) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Shared by every showErrorMessage call below, so changing it changes all four branches at
        // once.
        val SHORT_ERROR_MESSAGE_TIME = 3000L

        if (intent.action == PushAction.RENTAL_ENDED_BY_BO.toString()) {
            fragment.rentalViewModel.onRentalEnded()
            fragment.getViewModel().showErrorMessage(
                "",
                intent.getStringExtra("BODY"),
                cancelable = false,
                delay = SHORT_ERROR_MESSAGE_TIME
            )
        } else if (intent.action == PushAction.RESERVATION_ENDED_BY_BO.toString()) {
            fragment.reservationViewModel.onReservationEnded()
            fragment.getViewModel().showErrorMessage(
                "",
                intent.getStringExtra("BODY"),
                cancelable = false,
                delay = SHORT_ERROR_MESSAGE_TIME
            )
        } else if (intent.action == PushAction.RESERVATION_EXPIRED.toString()) {
            // The dialog's positive button callback is ExpiredNoop, and the reservation is ended
            // after the dialog is requested.
            fragment.reservationViewModel
                .showMessage(
                    R.string.reservation_expired_content,
                    R.string.reservation_expired_title,
                    R.drawable.ic_bridman_dialog_reservation_canceled,
                    R.string.common_close,
                    onPositiveButtonCallback = ExpiredNoop
                )
            fragment.reservationViewModel.onReservationEnded()
        } else if (intent.action == PushAction.CAR_WASH_REJECTED.toString()) {
            fragment.rentalViewModel.onCarWashRejected()
            fragment.getViewModel().showErrorMessage(
                "",
                intent.getStringExtra("BODY"),
                cancelable = false,
                delay = SHORT_ERROR_MESSAGE_TIME
            )
        } else if (intent.action == PushAction.RESERVATION_START_FAILED.toString() || intent.action == PushAction.RENTAL_START_FAILED.toString()) {
            // Both start-failure actions only show the BODY message and change no view model
            // state.
            fragment.getViewModel().showErrorMessage(
                "",
                intent.getStringExtra("BODY"),
                cancelable = false,
                delay = SHORT_ERROR_MESSAGE_TIME
            )
        }
    }
}
