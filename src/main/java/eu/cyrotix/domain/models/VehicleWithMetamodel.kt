/*
 * Pairs a vehicle metamodel with nullable vehicle data of any type argument.
 */
package eu.cyrotix.domain.models

import eu.cyrotix.base.domain.model.Vehicle
import eu.cyrotix.base.domain.model.VehicleMetamodel

data class VehicleWithMetamodel(val metamodel: VehicleMetamodel, val data : Vehicle<*>?)
