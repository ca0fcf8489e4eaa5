/*
 * Shows the reservation confirmation screen for the vehicle named in its navigation arguments,
 * using a ReservationConfirmViewModel and an activity-scoped UserStatusViewModel. onCreate copies
 * the vehicle id and type into the view model. Each onResume reloads offers and then resolves the
 * car, and registers listeners for results from the special parking costs and payment profile
 * chooser screens, which onPause clears. Those results become calls on the view model, and its
 * LiveData is observed through ReservationConfirmObserver.
 */
package eu.cyrotix.ui.reservation

import app.callbacks4.ReservationConfirmObserver
import android.os.Bundle
import android.view.View

import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.databinding.FragmentReservationConfirmBinding
import eu.cyrotix.ui.map.UserStatusViewModel
import eu.cyrotix.ui.profile.chooser.PaymentDetails
import eu.cyrotix.ui.utils.BaseColor

import io.reactivex.android.schedulers.AndroidSchedulers

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ReservationConfirmFragment :
   BaseFragment<ReservationConfirmViewModel, FragmentReservationConfirmBinding>(
      ReservationConfirmViewModel::class
   ) {

   override val layoutId: Int = R.layout.fragment_reservation_confirm
   override val themeColor: BaseColor = BaseColor.PRIMARY

   private val userStatusViewModel: UserStatusViewModel by sharedViewModel()
   /**
    * Kept in a field so the listener can refer to itself and remove itself from inside its own
    * callback.
    */
   var destinationListener: NavController.OnDestinationChangedListener? = null

   override fun refreshUserStatus() {
      userStatusViewModel.handleRegistrationStatus()
   }

   override fun observeViewModel() {
      viewModel.errorMessage.observe(this) { message -> viewModel.showErrorMessage(message) }
      viewModel.tariffPositions.observe(this, ReservationConfirmObserver(this, 1))
      viewModel.reservationId.observe(this, ReservationConfirmObserver(this, 0))
   }

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      // fromBundle throws if either argument is missing or null; running it in onCreate sets carId
      // before onResume checks it.
      viewModel.vehicleType = ReservationConfirmFragmentArgs.fromBundle(requireArguments()).vehicleType
      viewModel.carId = ReservationConfirmFragmentArgs.fromBundle(requireArguments()).vehicleId
   }

   override fun onPause() {
      super.onPause()
      clearFragmentResult("PAYMENT_PROFILE_CHOOSER")
      clearFragmentResult("SPECIAL_PARKING_COSTS")
   }

   override fun onResume() {
      super.onResume()
      // The load is skipped when no car id is set, and its error callback only clears the loading
      // flag.
      if (viewModel.carId.isNotBlank()) {
         viewModel.loading.setValue(true)
         viewModel.addDisposable(
            viewModel.disposables,
            viewModel.getOffersUseCase.loadOffers()
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe({ viewModel.resolveCar() }, { viewModel.loading.setValue(false) })
         )
      }
      setFragmentResultListener("SPECIAL_PARKING_COSTS") { requestKey, bundle ->
         if (requestKey == "SPECIAL_PARKING_COSTS" &&
            bundle.getBoolean("SPECIAL_PARKING_START_COST_ACCEPTED")
         ) {
            viewModel.reserveVehicle(false)
         }
      }
      setFragmentResultListener("PAYMENT_PROFILE_CHOOSER") { requestKey, bundle ->
         if (requestKey == "PAYMENT_PROFILE_CHOOSER") {
            bundle.getParcelable<PaymentDetails>("PAYMENT_PROFILE")
               ?.let { paymentDetails ->
                  destinationListener =
                     NavController.OnDestinationChangedListener { controller, _, _ ->
                        controller.removeOnDestinationChangedListener(destinationListener!!)
                        viewModel.onPaymentDetailsSelected(paymentDetails)
                     }
                  // NavController calls a newly added listener at once when it has a current
                  // destination; this one removes itself on its first call, so each chosen payment
                  // profile reaches the view model once.
                  findNavController().addOnDestinationChangedListener(destinationListener!!)
               }
         }
      }
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      userStatusViewModel.checkStatus()
   }
}
