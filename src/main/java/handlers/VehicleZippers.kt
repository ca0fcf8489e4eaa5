package handlers

import eu.cyrotix.base.domain.model.BikeDetails
import eu.cyrotix.base.domain.model.BikeMetamodel
import eu.cyrotix.base.domain.model.Vehicle
import eu.cyrotix.base.domain.model.VehicleMetamodel
import io.reactivex.functions.BiFunction

object VehicleZippers {

    /**
     * Sets the bike's metamodel from the metamodels result (a failed result is rethrown).
     */
    val BIKE = BiFunction<BikeDetails, Result<List<VehicleMetamodel>>, Vehicle<*>> { bike, metamodels ->
        bike.apply {
            metaModel = metamodels.getOrThrow().filterIsInstance<BikeMetamodel>().first { it.id == metamodelId }
        }
    }
}
