package app.valuation.callbacks

import eu.cyrotix.ui.databinding.FragmentValuationBinding

/*
 * The valuation screen's views under the names its callbacks use.
 */
val FragmentValuationBinding.valuationStartLocation
    get() = secondInput
val FragmentValuationBinding.valuationTargetLocation
    get() = thirdInput
val FragmentValuationBinding.valuationTime
    get() = firstInput
val FragmentValuationBinding.valuationParking
    get() = fourthInput
val FragmentValuationBinding.valuationVehiclesList
    get() = viewPager
