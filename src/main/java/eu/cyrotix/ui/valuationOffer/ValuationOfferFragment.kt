/*
 * Builds a rental offer screen from a valuation. onCreate passes the navigation arguments to the
 * view model's setVehicle, and the fragment then mirrors the view model's LiveData. A Valuation
 * returned under "VALUATION_DONE" goes back through the same setVehicle path, so the cost and
 * plate data refresh in place.
 */
package eu.cyrotix.ui.valuationOffer

import app.valuation.ValuationOfferObserver
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import eu.cyrotix.base.domain.model.Coordinates
import eu.cyrotix.base.ui.utils.setOnSafeClickListener
import eu.cyrotix.ui.R
import eu.cyrotix.ui.data.Valuation
import eu.cyrotix.ui.databinding.FragmentValuationOfferBinding
import eu.cyrotix.ui.offer.BaseOfferFragment
import eu.cyrotix.ui.utils.appendCurrencySign

class ValuationOfferFragment : BaseOfferFragment<ValuationOfferViewModel, FragmentValuationOfferBinding>(
    ValuationOfferViewModel::class
) {
    override val layoutId = R.layout.fragment_valuation_offer

    companion object {
        const val ZERO = 0
    }

    /**
     * Only this fragment's own destination id counts as handled.
     */
    override fun handleAction(id: Int) = id == R.id.valuationOfferFragment

    override fun observeViewModel() {
        super.observeViewModel()
        // Each ValuationOfferObserver gets this fragment and its own integer, and the integer is
        // the only thing that tells these observers apart.
        viewModel.rentalDays.observe(this, ValuationOfferObserver(this, 0))
        viewModel.distanceMeters.observe(this, ValuationOfferObserver(this, 1))
        viewModel.userLocation.observe(this) {
            showDistance(it)
        }
        viewModel.cost.observe(this) {
            showCost(it)
        }
        viewModel.carModel.observe(this, ValuationOfferObserver(this, 4))
        viewModel.isDialogVisible.observe(this, ValuationOfferObserver(this, 5))
        viewModel.isRefreshing.observe(this, ValuationOfferObserver(this, 6))
    }

    fun showCost(price: String){
        // If no context is attached, the price text becomes an empty string rather than the raw
        // price.
        binding.priceText.text = context?.appendCurrencySign(price).orEmpty()
    }

    private fun showDistance(userLocation: Coordinates) {
        setLocationName(binding.footerText, userLocation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws when the fragment has no arguments, and fromBundle throws when
        // vehicleId or vehicleType is missing.
        viewModel.setVehicle(
            ValuationOfferFragmentArgs.fromBundle(requireArguments()).vehicleId,
            ValuationOfferFragmentArgs.fromBundle(requireArguments()).vehicleType,
            ValuationOfferFragmentArgs.fromBundle(requireArguments()).valuation,
            ValuationOfferFragmentArgs.fromBundle(requireArguments()).reservationId,
            ValuationOfferFragmentArgs.fromBundle(requireArguments()).isRented,
            ValuationOfferFragmentArgs.fromBundle(requireArguments()).isReserved
        )

        // The result bundle must hold a Valuation under "VALUATION". This call sets reservationId,
        // isRented and isReserved to null.
        setFragmentResultListener("VALUATION_DONE") { requestKey, bundle ->
            if (requestKey == "VALUATION_DONE") {
                val valuation = bundle.getParcelable<Valuation>("VALUATION")
                viewModel.setVehicle(valuation?.vehicleId!!, valuation.vehicleType, valuation, null, null, null)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding is new for each view, so the current values are drawn at once. A null
        // location is skipped.
        viewModel.cost.value?.let(::showCost)
        viewModel.userLocation.value?.let(::showDistance)

        binding.backButton.setOnSafeClickListener {
            showCoordinatesOnMap()
        }

        binding.offerView.doOnExpand = {
            viewModel.logCarDetailsClick()
        }
    }
}
