/*
 * Builds an image URL for a car or a vehicle from its refueling and washing bonus flags. The URL
 * joins the base URL, an ON or OFF flag before each bonus letter, a fixed OFF flag with the rent
 * suffix, and the file extension. Both functions apply the same rule to different input types.
 * Each returns an empty string, not null, when neither bonus is set.
 */
package eu.cyrotix.base.ui.utils

import eu.cyrotix.base.domain.model.CarDetails
import eu.cyrotix.base.ui.data.VehicleParcelable

object AureolaResolver {

    const val AUREOLA_BASE_IMAGE_URL = "https://cdn.rental.example/mobile/ring/ikona_"
    const val AUREOLA_RENT_IMAGE_URL = "T"
    const val AUREOLA_WASHING_IMAGE_URL = "M"
    const val AUREOLA_RENT_SUFFIX = "R"
    const val AUREOLA_FILE_EXTENSION = ".png"
    const val AUREOLA_OFF_FLAG = "-"
    const val AUREOLA_ON_FLAG = "%2B"


    /**
     * Example: refueling only gives base, ON flag, T, OFF flag, M, OFF flag, R, .png. The
     * both-bonus branch produces the same string the general branch would build with both flags
     * ON.
     */
    fun buildAureolaUrl(car: CarDetails): String {
        if (car.refuelingBonus || car.washingBonus) {
            if (car.washingBonus && car.refuelingBonus) {
                return AUREOLA_BASE_IMAGE_URL + AUREOLA_ON_FLAG + AUREOLA_RENT_IMAGE_URL + AUREOLA_ON_FLAG + AUREOLA_WASHING_IMAGE_URL + AUREOLA_OFF_FLAG + AUREOLA_RENT_SUFFIX + AUREOLA_FILE_EXTENSION
            } else {
                val refuel = if (car.refuelingBonus) AUREOLA_ON_FLAG else AUREOLA_OFF_FLAG
                val washing = if (car.washingBonus) AUREOLA_ON_FLAG else AUREOLA_OFF_FLAG
                return AUREOLA_BASE_IMAGE_URL + refuel + AUREOLA_RENT_IMAGE_URL + washing + AUREOLA_WASHING_IMAGE_URL + AUREOLA_OFF_FLAG + AUREOLA_RENT_SUFFIX + AUREOLA_FILE_EXTENSION
            }
        }
        return ""
    }

    fun buildAureolaUrlForVehicle(vehicle: VehicleParcelable): String {
        if (vehicle.refuelingBonus || vehicle.washingBonus) {
            if (vehicle.washingBonus && vehicle.refuelingBonus) {
                return AUREOLA_BASE_IMAGE_URL + AUREOLA_ON_FLAG + AUREOLA_RENT_IMAGE_URL + AUREOLA_ON_FLAG + AUREOLA_WASHING_IMAGE_URL + AUREOLA_OFF_FLAG + AUREOLA_RENT_SUFFIX + AUREOLA_FILE_EXTENSION
            } else {
                val refuel = if (vehicle.refuelingBonus) AUREOLA_ON_FLAG else AUREOLA_OFF_FLAG
                val washing = if (vehicle.washingBonus) AUREOLA_ON_FLAG else AUREOLA_OFF_FLAG
                return AUREOLA_BASE_IMAGE_URL + refuel + AUREOLA_RENT_IMAGE_URL + washing + AUREOLA_WASHING_IMAGE_URL + AUREOLA_OFF_FLAG + AUREOLA_RENT_SUFFIX + AUREOLA_FILE_EXTENSION
            }
        }
        return ""
    }
}
