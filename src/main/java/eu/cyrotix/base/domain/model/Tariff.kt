/*
 * Groups rental and reservation price positions under the metamodel ids they cover.
 */
package eu.cyrotix.base.domain.model

data class Tariff(

    val metamodelIds: List<String>,

    val rentalTariff: List<TariffPosition>,

    val reservationTariff: List<TariffPosition>

)
