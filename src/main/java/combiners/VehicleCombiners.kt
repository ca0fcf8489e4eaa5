package combiners

import eu.cyrotix.base.domain.model.BikeDetails
import eu.cyrotix.base.domain.model.BikeMetamodel
import eu.cyrotix.base.domain.model.CarDetails
import eu.cyrotix.base.domain.model.CarMetamodel
import eu.cyrotix.base.domain.model.Tariffs
import eu.cyrotix.base.domain.model.Vehicle
import eu.cyrotix.base.domain.model.VehicleMetamodel
import io.reactivex.functions.Function4

object VehicleCombiners {

    /**
     * Joins a city's cars and bikes into one list (cars first). Each vehicle gets its metamodel (a
     * failed metamodels result is rethrown); a vehicle whose metamodel is unknown or that no tariff
     * covers cannot be offered and is left out.
     */
    @JvmField
    val CONFIG_RESULT_TASK = Function4<List<CarDetails>, List<BikeDetails>, Result<List<VehicleMetamodel>>, Tariffs, List<Vehicle<*>>> { cars, bikes, metamodels, tariffs ->
        val models = metamodels.getOrThrow()
        val tariffed = tariffs.tariffs.flatMap { it.metamodelIds }.toSet()
        val vehicles = ArrayList<Vehicle<*>>()
        cars.forEach { car ->
            models.filterIsInstance<CarMetamodel>().find { it.id == car.metamodelId }?.let { model ->
                if (car.metamodelId in tariffed) vehicles.add(car.apply { metaModel = model })
            }
        }
        bikes.forEach { bike ->
            models.filterIsInstance<BikeMetamodel>().find { it.id == bike.metamodelId }?.let { model ->
                if (bike.metamodelId in tariffed) vehicles.add(bike.apply { metaModel = model })
            }
        }
        vehicles
    }
}
