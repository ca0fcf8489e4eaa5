/*
 * A bottom sheet dialog that copies the reservation id and vehicle type from its navigation
 * arguments into the view model in onCreate, before onViewCreated runs. It forwards every
 * release-car event to an ObserverDispatcher tied to this dialog, and dismisses itself from the
 * close image.
 */
package eu.cyrotix.ui.surveys.reservation

import android.os.Bundle
import android.view.View
import app.observers.ObserverDispatcher
import eu.cyrotix.base.ui.utils.setOnSafeClickListener
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseBottomSheetDialog
import eu.cyrotix.ui.databinding.DialogReservationCancelSurveyBinding

class ReservationCancelSurveyDialog : BaseBottomSheetDialog<ReservationCancelSurveyViewModel, DialogReservationCancelSurveyBinding>(
    ReservationCancelSurveyViewModel::class
) {

    override val layoutId = R.layout.dialog_reservation_cancel_survey

    override fun observeViewModel() = with(viewModel) {
        releaseCarEventLiveData.observe(this@ReservationCancelSurveyDialog, ObserverDispatcher(this@ReservationCancelSurveyDialog))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // fromBundle throws IllegalArgumentException if either argument is missing or null, so a
        // dialog opened without both arguments fails here during creation.
        viewModel.reservationId = ReservationCancelSurveyDialogArgs.fromBundle(requireArguments()).reservationId
        viewModel.vehicleType = ReservationCancelSurveyDialogArgs.fromBundle(requireArguments()).vehicleType
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe call skips the dismiss when no dialog instance exists.
        binding.closeImage.setOnSafeClickListener { dialog?.dismiss() }
        setupBottomSheet()
    }

    companion object {
        const val defaultIndex = 0
    }
}
