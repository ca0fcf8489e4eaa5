/*
 * Offer screen fragment that wires its view model to observers, passes its navigation arguments to
 * it and hooks up click handlers. onCreate parses the arguments bundle and hands every field to
 * setVehicle. observeViewModel attaches one observer per LiveData, and userLocation gets both a
 * view observer and a navigation observer. onViewCreated binds the back button, the footer text,
 * the offer view's expand hook and the calculator button to view model calls.
 */
package eu.cyrotix.ui.offer

import android.os.Bundle
import android.view.View
import eu.cyrotix.base.ui.utils.setOnSafeClickListener
import eu.cyrotix.ui.R
import eu.cyrotix.ui.databinding.FragmentOfferBinding
import app.offer.observers.OfferNavigationObserver
import app.offer.observers.OfferViewObserver

class OfferFragment : BaseOfferFragment<OfferViewModel, FragmentOfferBinding>(
    viewClass = OfferViewModel::class
) {

    override val layoutId: Int = R.layout.fragment_offer

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.run {
            // Observers of one class are told apart only by the integer passed with the fragment,
            // so keep each LiveData paired with its current index.
            rentalDays.observe(this@OfferFragment, OfferViewObserver(this@OfferFragment, 0))
            distanceMeters.observe(this@OfferFragment, OfferViewObserver(this@OfferFragment, 1))
            userLocation.observe(this@OfferFragment, OfferViewObserver(this@OfferFragment, 2))
            userLocation.observe(this@OfferFragment, OfferNavigationObserver(this@OfferFragment, 0))
            carModel.observe(this@OfferFragment, OfferViewObserver(this@OfferFragment, 3))
            isDialogVisible.observe(this@OfferFragment, OfferViewObserver(this@OfferFragment, 4))
            isRefreshing.observe(this@OfferFragment, OfferViewObserver(this@OfferFragment, 5))
            rentalStarted.observe(this@OfferFragment, OfferNavigationObserver(this@OfferFragment, 1))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bundle is parsed once per argument. A missing vehicleId or vehicleType throws
        // IllegalArgumentException from the first call, before the fragment creates its view.
        viewModel.setVehicle(
            vehicleId = OfferFragmentArgs.fromBundle(requireArguments()).vehicleId,
            vehicleType = OfferFragmentArgs.fromBundle(requireArguments()).vehicleType,
            valuation = OfferFragmentArgs.fromBundle(requireArguments()).valuation,
            reservationId = OfferFragmentArgs.fromBundle(requireArguments()).reservationId,
            isRented = OfferFragmentArgs.fromBundle(requireArguments()).isRented,
            isReserved = OfferFragmentArgs.fromBundle(requireArguments()).isReserved
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backButton.setOnSafeClickListener { showCoordinatesOnMap() }
        // Only a location the view model already holds is shown here; when it is null, nothing is
        // written to the footer.
        viewModel.userLocation.value?.run { setLocationName(binding.footerText, this) }

        binding.offerView.doOnExpand = {
            viewModel.logCarDetailsClick()
        }
        binding.calculatorView.setOnSafeClickListener {
            viewModel.onRentEstimationClicked()
        }
    }

    override fun handleAction(id: Int): Boolean {
        // Returns true only for the offerFragment id and false for any other id.
        when (id) {
            R.id.offerFragment -> return true
            else -> return false
        }
    }
}
