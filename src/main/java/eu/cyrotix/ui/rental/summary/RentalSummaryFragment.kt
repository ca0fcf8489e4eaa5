/*
 * Shows the summary of a rental. onCreate copies the id and isRental arguments into the view
 * model, and each onResume resets pendingCount and reloads data. Cost and charge adapters feed the
 * two lists. Six view model streams are each observed by a RentalSummaryObserver tagged with its
 * own index. Closing through the button, navigateHome, or back press emits the
 * "CLOSE_RENTAL_SUMMARY" fragment result.
 */
package eu.cyrotix.ui.rental.summary

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import app.ui.clicks.ViewActionListener
import eu.cyrotix.base.ui.utils.GeocoderHelper
import eu.cyrotix.base.ui.utils.setOnSafeClickListener
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseFragment
import eu.cyrotix.ui.databinding.FragmentRentalSummaryBinding
import eu.cyrotix.ui.utils.BaseColor
import rental.summary.observers.RentalSummaryObserver

class RentalSummaryFragment :
    BaseFragment<RentalSummaryViewModel, FragmentRentalSummaryBinding>(RentalSummaryViewModel::class) {

    val shouldShowToolbar: Boolean = false

    /**
     * Null until onCreate builds it; onPause cancels its timers.
     */
    var geocoderHelper: GeocoderHelper? = null

    override val closeIconRes: Int = R.drawable.ic_close_black

    override val themeColor: BaseColor = BaseColor.PRIMARY

    override val layoutId = R.layout.fragment_rental_summary

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The arguments Bundle is parsed once for each field. A missing id or isRental throws
        // IllegalArgumentException here, during onCreate.
        viewModel.isRental.value =
            RentalSummaryFragmentArgs.fromBundle(requireArguments())
                .isRental

        viewModel.rentalId =
            RentalSummaryFragmentArgs.fromBundle(requireArguments())
                .id

        geocoderHelper = GeocoderHelper(requireContext())
    }

    override fun onPause() {
        super.onPause()
        // onPause sets pendingCount to 10 and onResume sets it back to 0.
        viewModel.pendingCount = 10
        geocoderHelper?.cancelAllTimers()
    }

    override fun onResume() {
        super.onResume()
        // The reset comes before getData, so the load started here sees a count of 0.
        viewModel.pendingCount = 0
        viewModel.getData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This applies the current value at once. If the LiveData holds no value yet, the let is
        // skipped and only observed updates change the state.
        viewModel.isConfirmEnabledLive.value?.let(::updateExpandState)

        binding.summaryAction.setOnSafeClickListener {
            closeSummary()
        }

        binding.extraChargesValue.setOnClickListener(ViewActionListener(this))

        // Both adapters are created with the fragment instance and reattached on every new view.
        binding.chargeListRecycler.adapter = chargeAdapter
        binding.extraChargesList.adapter = costAdapter
    }

    /**
     * Emits the same result as closeSummary, but leaves the actual navigation to the base class.
     */
    override fun onBackPressed(): Boolean {
        setFragmentResult("CLOSE_RENTAL_SUMMARY", bundleOf())
        return super.onBackPressed()
    }

    private fun closeSummary() {
        setFragmentResult("CLOSE_RENTAL_SUMMARY", bundleOf())
        // inclusive = true also removes this destination itself, not only the screens above it.
        findNavController().popBackStack(R.id.rentalSummaryFragment, true)
    }

    override fun navigateHome() {
        closeSummary()
    }

    /**
     * The observers use the fragment as their LifecycleOwner, not viewLifecycleOwner.
     */
    override fun observeViewModel() {
        viewModel.isConfirmEnabledLive.observe(this, RentalSummaryObserver(this, 0))
        viewModel.coordinatesLive.observe(this, RentalSummaryObserver(this, 1))
        viewModel.costItemsLive.observe(this, RentalSummaryObserver(this, 2))
        viewModel.chargeItemsLive.observe(this, RentalSummaryObserver(this, 3))
        viewModel.totalPriceLive.observe(this, RentalSummaryObserver(this, 4))
        viewModel.startDateLive.observe(this, RentalSummaryObserver(this, 5))
    }

    /**
     * true shows the collapse label and turns the icon 180 degrees; false shows the expand label
     * and turns it back to 0.
     */
    fun updateExpandState(isConfirmEnabled: Boolean) {
        if (isConfirmEnabled) {
            binding.extraChargesValue.text = getString(R.string.common_collapse)
            binding.startTimeIcon.rotation = 180f
        } else {
            binding.extraChargesValue.text = getString(R.string.common_expand)
            binding.startTimeIcon.rotation = 0f
        }
    }

    val costAdapter = CostAdapter()
    val chargeAdapter = ChargeAdapter()
}
