/*
 * Shows a bottom sheet that explains one vehicle. onCreate reads the required car argument and
 * pushes the car's icon and aureola URL into the view model's LiveData for the layout to bind.
 * onViewCreated then registers a show listener that opens the sheet fully, not to its collapsed
 * peek height.
 */
package eu.cyrotix.ui.explainer

import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import eu.cyrotix.base.ui.utils.AureolaResolver
import eu.cyrotix.ui.R
import eu.cyrotix.ui.core.BaseBottomSheetDialog
import eu.cyrotix.ui.databinding.DialogCarExplainerBinding

class CarExplainerDialog : BaseBottomSheetDialog<CarExplainerViewModel, DialogCarExplainerBinding>(CarExplainerViewModel::class) {
  override val layoutId: Int = R.layout.dialog_car_explainer

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // fromBundle throws if the car key is absent or mapped to null, so the dialog cannot open
    // without a vehicle.
    val args = CarExplainerDialogArgs.fromBundle(requireArguments())

    viewModel.apply {
      car = args.car
      // The view model's car is nullable, so if it were null the icon and aureola would keep their
      // empty-string defaults.
      car?.let { vehicle ->
        mutableIcon.value = vehicle.icon
        aureola.value = AureolaResolver.buildAureolaUrlForVehicle(vehicle)
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Expands the bottom sheet fully once the dialog is shown
    dialog!!.setOnShowListener { shownDialog ->
      val bottomSheet = (shownDialog as BottomSheetDialog).findViewById<View>(eu.cyrotix.ui.R.id.design_bottom_sheet)
      // If the sheet container view is not found, the sheet keeps its default state.
      if (bottomSheet != null) {
        BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
      }
    }
  }
}
