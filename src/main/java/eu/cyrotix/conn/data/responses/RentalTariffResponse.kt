/*
 * Holds a rental tariff as received and turns it into one of two domain tariff kinds, chosen by
 * target. A METAMODEL target yields a car tariff with kilometer, ride-minute and start rates,
 * while a ZONE_TYPE target yields a zone tariff with only ids, type and order.
 */
package eu.cyrotix.conn.data.responses

import eu.cyrotix.domain.models.RentalTariff

data class RentalTariffResponse (var id: String,
                                 var kilometerRate: Long,
                                 var minuteOfRideRate: Long,
                                 var minuteOfStandbyWithEngineNotRunningRate: Long?,
                                 var minuteOfStandbyWithEngineRunningRate: Long?,
                                 var startRate: Long,
                                 var target: TargetType,
                                 var targetId: String,
                                 var type: RentalTariffType
) {

    /**
     * Selects which RentalTariff subtype toRentalTariff builds.
     */
    enum class TargetType {
        METAMODEL,
        ZONE_TYPE
    }

    /**
     * Neither branch passes on the standby rates; both copy id, name and order from the nested
     * type.
     */
    fun toRentalTariff(): RentalTariff = when(target) {
        TargetType.METAMODEL -> RentalTariff.CarRentalTariff(
            this.id,
            this.targetId,
            this.type.id,
            this.type.name,
            this.kilometerRate,
            this.minuteOfRideRate,
            this.startRate,
            this.type.order)

        TargetType.ZONE_TYPE -> RentalTariff.ZoneRentalTariff(
            this.id,
            this.targetId,
            this.type.id,
            this.type.name,
            this.type.order)
    }

    /**
     * order is handed to the domain tariff unchanged.
     */
    class RentalTariffType(var id: String, var name: String, val order: Int)
}
