/*
 * Fills a VehicleDetailsViewModel from a loaded vehicle, or passes a loading failure to its error
 * display. The handler is an RxJava Consumer whose constructor mode decides whether accept treats
 * its argument as a Vehicle or as a Throwable. On success it writes each observable field, builds
 * a list of detail chips from optional CarDetails data, filters cached offer tariffs to the
 * vehicle's metamodel, and clears loading last.
 */
package app.vehicledetails

import com.google.firebase.analytics.ktx.logEvent
import eu.cyrotix.base.domain.model.CarDetails
import eu.cyrotix.base.domain.model.CarEquipment
import eu.cyrotix.base.domain.model.CarMetamodel
import eu.cyrotix.base.domain.model.Vehicle
import eu.cyrotix.base.ui.utils.AureolaResolver
import eu.cyrotix.ui.vehicle.CarDetail
import eu.cyrotix.ui.vehicle.VehicleDetailsViewModel
import io.reactivex.functions.Consumer
import java.util.Locale
import kotlin.math.roundToInt

/**
 * mode is only compared with 0, so any other value selects the error branch; if the argument's
 * type doesn't match the branch, the hard cast throws ClassCastException.
 */
class VehicleDetailsHandler(val viewModel: VehicleDetailsViewModel, val mode: Int) : Consumer<Any> {
    override fun accept(any: Any) {
        // Mode 0 receives the loaded vehicle, any other mode receives the loading error
        when (mode) {
            0 -> {
                val vehicleInfo = (any as Vehicle<*>).metaModel
                // hasLoadedVehicle makes the analytics event fire only for the first vehicle this
                // view model receives; later deliveries skip it.
                if (!viewModel.hasLoadedVehicle) {
                    viewModel.analytics.logEvent("click_car_details") {
                        param("car_type", vehicleInfo.vehicleType.type)
                        param("car_model", "${vehicleInfo.make} ${vehicleInfo.model}")
                        param("car_group", vehicleInfo.group.name)
                    }
                    viewModel.hasLoadedVehicle = true
                }
                viewModel.vehicle = any
                viewModel.title.setValue(
                    any.fullName()
                )
                viewModel.coordinates.setValue(
                    any.lastPosition()
                )
                viewModel.updateDistance()
                // roundToInt rounds to nearest (a range of 12.6 becomes 13), whereas the Distance
                // chip below truncates with toInt (12.6 becomes 12).
                viewModel.fuelLevel.setValue(
                    any.remainingRange().roundToInt()
                )
                // listOfNotNull drops null entries, so seats, doors and fuel appear only for
                // CarDetails with a metaModel. Distance and one transmission entry are always
                // present, so a plain Vehicle yields exactly Distance and TransmissionManual.
                viewModel.carDetails.setValue(
                    listOfNotNull(
                        (any as? CarDetails)?.metaModel?.let {
                            CarDetail.PassengerSeats(it.seatsCount)
                        },
                        (any as? CarDetails)?.metaModel?.let {
                            CarDetail.Doors(it.doorCount)
                        },
                        (any as? CarDetails)?.metaModel?.fuelType?.let {
                            CarDetail.Fuel(it)
                        },
                        CarDetail.Distance(any.remainingRange().toInt()),
                        if ((any as? CarDetails)?.additionalEquipment?.contains(CarEquipment.AC) == true) {
                            CarDetail.AirCondition
                        } else
                            null,
                        if ((any as? CarDetails)?.metaModel?.transmission == CarMetamodel.Transmission.AUTOMATIC) CarDetail.TransmissionAutomatic else CarDetail.TransmissionManual,
                        if ((any as? CarDetails)?.additionalEquipment?.contains(CarEquipment.KEY) == true) {
                            CarDetail.Key
                        } else
                            null,

                        if ((any as? CarDetails)?.additionalEquipment?.contains(CarEquipment.CHILD_SEAT) == true) {
                            CarDetail.KidSeat
                        } else
                            null
                    )
                )
                viewModel.plate.setValue(
                    any.visibleIdentity
                )
                // Uses the metamodel's carIcon, falling back to image() when the vehicle isn't
                // CarDetails or carIcon is null.
                viewModel.make.setValue(
                    (any as? CarDetails)?.metaModel?.carIcon ?: any.image()
                )
                viewModel.model.setValue((any as? CarDetails)?.let {
                    AureolaResolver.buildAureolaUrl(it)
                })
                viewModel.canRent.setValue(
                    (any as? CarDetails)?.washingBonus
                )
                viewModel.reserved.setValue(
                    (any as? CarDetails)?.refuelingBonus
                )
                // A null bonus counts as false here, so enabled is never null.
                viewModel.enabled.setValue(
                    (any as? CarDetails)?.refuelingBonus == true || (any as? CarDetails)?.washingBonus == true
                )
                // Uppercasing follows the device locale, so the result can differ by locale, for
                // example Turkish maps i to İ.
                viewModel.groupName.setValue(
                    any.metaModel.group.name.uppercase(Locale.getDefault())
                )
                // Null for non-CarDetails or when additionalEquipment is null; otherwise whether
                // FUEL_CARD is listed.
                viewModel.sharing.setValue(
                    (any as? CarDetails)?.let { car ->
                        car.additionalEquipment?.any {
                            it == CarEquipment.FUEL_CARD
                        }
                    }
                )
                // Reads the latest cached offers without waiting. If the subject holds no value or
                // a failed result, getOrNull gives null and tariffs is set to null.
                viewModel.tariffs.setValue(
                    viewModel.getOffersUseCase.offersSubject.getValue()?.getOrNull()?.tariffs?.filter {
                        it.metamodelIds.any { id -> id == any.metamodelId }
                    }
                )
                viewModel.hasZones.setValue((any as? CarDetails)?.zoneIds?.isNotEmpty() == true)
                viewModel.groupColour.setValue(any.metaModel.group.groupColour)
                // Set last, so loading ends only after every other field has been written.
                viewModel.loading.setValue(false)
            }
            else -> viewModel.showError(
                any as Throwable,
                { viewModel.getDetails() },
                viewModel.dispatcher::navigateBack
            )
        }
    }
}
