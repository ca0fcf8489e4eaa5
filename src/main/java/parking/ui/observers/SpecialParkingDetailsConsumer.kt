package parking.ui.observers

import eu.cyrotix.base.domain.model.ParkingDetails
import eu.cyrotix.ui.parking.SpecialParkingViewModel
import io.reactivex.functions.Consumer

class SpecialParkingDetailsConsumer constructor(val viewModel: SpecialParkingViewModel, val id: Int) : Consumer<Any?> {
    override fun accept(data: Any?) {
        // Id 0 expects ParkingDetails. Any other id treats data as a Throwable and passes
        // getParkingDetails as the retry action.
        when (id) {
            0 -> {
                val details = data as ParkingDetails
                viewModel.apply {
                    statusMessage.j( details.name)
                    title.j( details.address)
                    // A numberOfPlaces of -1 is shown as the infinity sign. Every other value,
                    // including 0, is shown as its decimal text.
                    errorMessage.j( if (details.numberOfPlaces == -1) {
                        "\u221e"
                    } else {
                        details.numberOfPlaces.toString()
                    })
                    subtitle.j( details.linkToPin)
                    zoneType.j( details.zoneKind)
                    startingCost.j( details.startingRentalCost)
                    endingCost.j( details.endingRentalCost)
                    parkingName.j( details.mapImage)
                    licensePlates.j( details.photos)
                    vehicleNumber.j( details.howToEnterTip)
                    zoneName.j( details.howToLeaveTip)
                    note.j( details.racLink)
                    loading.j( false)
                }
            }
            else -> {
                viewModel.showError(data as Throwable, { viewModel.getParkingDetails() }, viewModel.dispatcher::j)
            }
        }
    }
}
