/*
 * Fills a SpecialParkingViewModel from a parking-details request, with one instance per outcome
 * chosen by id: 0 copies each ParkingDetails field into its LiveData and clears loading, and any
 * other id treats the value as an error.
 */
package parking.ui.observers

import eu.cyrotix.base.domain.model.ParkingDetails
import eu.cyrotix.ui.parking.SpecialParkingViewModel
import io.reactivex.functions.Consumer

class SpecialParkingDetailsConsumer constructor(val viewModel: SpecialParkingViewModel, val id: Int) : Consumer<Any?> {
    override fun accept(data: Any?) {
        when (id) {
            0 -> {
                val details = data as ParkingDetails
                viewModel.apply {
                    statusMessage.setValue( details.name)
                    title.setValue( details.address)
                    errorMessage.setValue( if (details.numberOfPlaces == -1) {
                        "\u221e"
                    } else {
                        details.numberOfPlaces.toString()
                    })
                    subtitle.setValue( details.linkToPin)
                    zoneType.setValue( details.zoneKind)
                    startingCost.setValue( details.startingRentalCost)
                    endingCost.setValue( details.endingRentalCost)
                    parkingName.setValue( details.mapImage)
                    licensePlates.setValue( details.photos)
                    // Missing tips and link become empty strings, so these three values are never
                    // set to null.
                    vehicleNumber.setValue( details.howToEnterTip ?: "")
                    zoneName.setValue( details.howToLeaveTip ?: "")
                    note.setValue( details.racLink ?: "")
                    loading.setValue( false)
                }
            }
            else -> {
                // Here data is cast to Throwable. The error view's retry calls getParkingDetails
                // again, and its other action navigates back through the dispatcher.
                viewModel.showError(data as Throwable, { viewModel.getParkingDetails() }, viewModel.dispatcher::navigateBack)
            }
        }
    }
}
