/*
 * A bottom sheet for one special parking spot. onCreate reads the id from the navigation arguments
 * into the view model and starts loading the details. The view model's LiveData then drives the
 * price texts, a three-column photo grid, and two buttons that open URIs taken from the subtitle
 * and the note. onViewCreated also applies any values already loaded, so the view is filled even
 * before an observer fires. Photo taps navigate using the stored parkingId.
 */
package eu.cyrotix.ui.parking

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager

import com.google.firebase.crashlytics.FirebaseCrashlytics

import eu.cyrotix.base.domain.model.ZoneType
import eu.cyrotix.base.ui.utils.setOnSafeClickListener
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseBottomSheetDialog
import eu.cyrotix.ui.databinding.DialogSpecialParkingBinding
import eu.cyrotix.ui.utils.formatCurrency

class SpecialParkingDialog :
    BaseBottomSheetDialog<SpecialParkingViewModel, DialogSpecialParkingBinding>(SpecialParkingViewModel::class) {

    override val layoutId = R.layout.dialog_special_parking

    /**
     * Uses viewModel.parkingId, which onCreate sets before the view exists, so taps always carry
     * the id from the arguments.
     */
    val photosAdapter = SpecialParkingPhotosAdapter {
        viewModel.dispatcher.toPhotoFragment(it, viewModel.parkingId)
    }

    override fun observeViewModel() {
        viewModel.startingCostLiveData.observe(this) {
            // The starting cost goes to actionText, and the ending cost below goes to costText.
            showSecondaryPrice(it)
        }
        viewModel.endingCostLiveData.observe(this) {
            showPrice(it)
        }
        viewModel.licensePlatesLiveData.observe(this) {
            photosAdapter.photos = it
            photosAdapter.notifyDataSetChanged()
        }
    }

    /**
     * A free zone shows the "free" string whatever the cost is. A paid zone shows the formatted
     * cost. Any other zone type, or zone type not loaded yet, leaves the text as it was.
     */
    fun showPrice(cost: Long) {
        if(viewModel.zoneTypeLiveData.value == ZoneType.SPECIAL_FREE_PARKING_ZONE) {
            binding.costText.text = getString(R.string.special_parking_free)
        } else if(viewModel.zoneTypeLiveData.value == ZoneType.SPECIAL_PAID_PARKING_ZONE) {
            binding.costText.text = requireContext().formatCurrency(cost)
        }
    }

    fun showSecondaryPrice(cost: Long) {
        if(viewModel.zoneTypeLiveData.value == ZoneType.SPECIAL_FREE_PARKING_ZONE) {
            binding.actionText.text = getString(R.string.special_parking_free)
        } else if(viewModel.zoneTypeLiveData.value == ZoneType.SPECIAL_PAID_PARKING_ZONE) {
            binding.actionText.text = requireContext().formatCurrency(cost)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.apply {
            // requireArguments throws if the dialog was opened without arguments. The id must be
            // set before getParkingDetails so the fetch targets this spot.
            parkingId = SpecialParkingDialogArgs.fromBundle(requireArguments()).id
            getParkingDetails()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.mapImage.clipToOutline = true

        // Pushes values loaded before this view existed into the new binding.
        viewModel.startingCostLiveData.value?.let {
            showSecondaryPrice(it)
        }
        viewModel.endingCostLiveData.value?.let {
            showPrice(it)
        }

        // The subtitle string is parsed as a URI and opened with ACTION_VIEW. A null subtitle does
        // nothing. If starting the activity fails, the exception is printed and reported to
        // Crashlytics, and the dialog stays open.
        binding.specialParkingDriveTo.setOnSafeClickListener {
            viewModel.subtitleLiveData.value?.let {
                try {
                    requireContext().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
                }catch (e: Exception){
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }

        binding.slotList.adapter = photosAdapter
        binding.slotList.layoutManager = GridLayoutManager(requireContext(), 3)

        // Fills the grid from an already loaded list, as the observer does. notifyDataSetChanged
        // is needed because setting photos does not notify.
        viewModel.licensePlatesLiveData.value?.let {
            photosAdapter.photos = it
            photosAdapter.notifyDataSetChanged()
        }

        // Same handling as the drive-to button, but uses the note string as the URI.
        binding.specialParkingRacCheck.setOnSafeClickListener {
            viewModel.noteLiveData.value?.let {
                try {
                    requireContext().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
                }catch (e: Exception){
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }

        // Called last, after the views and listeners are set up.
        setupBottomSheet()
    }
}
