/*
 * Builds a Summary from SummaryData by looking up the matching vehicle metamodel in the
 * repository. It reads the rental details or the reservation details depending on isRental, then
 * hands the metamodel, or null, to toSummaryModel.
 */
package app.mapping

import eu.cyrotix.base.domain.model.BikeMetamodel
import eu.cyrotix.base.domain.model.CarMetamodel
import eu.cyrotix.base.domain.model.VehicleType
import eu.cyrotix.conn.repos.RentalRepositoryImpl
import eu.cyrotix.domain.models.SummaryData
import eu.cyrotix.domain.models.Summary
import eu.cyrotix.domain.models.toSummaryModel
import io.reactivex.functions.Function

class SummaryModelMapper(private val repository: RentalRepositoryImpl, private val isRental: Boolean) : Function<SummaryData, Summary> {

    override fun apply(data: SummaryData): Summary {
        // Blocks the calling thread until the metamodel stream emits once, and firstOrError fails
        // if it completes empty; firstOrNull yields null when nothing matches.
        val metamodel = repository.getMetamodelsUseCase.observeMetamodels().firstOrError().blockingGet().getOrThrow().firstOrNull {
            // A match needs both the same id and a class fitting the vehicle type, so a car
            // metamodel sharing a bike's id is skipped.
            it.id == (if (isRental) data.rentalDetails.metamodelId else data.reservationDetails.metamodelId) &&
                when (if (isRental) data.rentalDetails.vehicleType else data.reservationDetails.vehicleType) {
                    VehicleType.BIKE -> it is BikeMetamodel
                    VehicleType.CAR -> it is CarMetamodel
                }
        }
        return data.toSummaryModel(metamodel, isRental)
    }
}
