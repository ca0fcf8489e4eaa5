package eu.cyrotix.conn.repos

import eu.cyrotix.base.domain.model.ProfileType
import eu.cyrotix.base.domain.model.Tariffs
import eu.cyrotix.conn.service.TariffService
import eu.cyrotix.domain.repos.TariffRepository
import io.reactivex.Single
import eu.cyrotix.base.domain.model.Tariff
import eu.cyrotix.base.domain.model.TariffPosition

class TariffRepositoryImpl(private val tariffService: TariffService) : TariffRepository {
    override fun getTariffs(currentProfileType: ProfileType): Single<Tariffs> {
        return tariffService.getTariffs(currentProfileType)
                .map { responses ->
                    // Responses with equal metamodelIds merge into one Tariff; a response with a
                    // rental position lands in the rental list, one with a reservation position
                    // in the reservation list.
                    Tariffs(responses.groupBy { it.metamodelIds }.map { group ->
                        Tariff(
                            group.key,
                            group.value.filter { it.position.rentalPosition != null }.map {
                                TariffPosition(it.position.name, it.position.cost, it.position.rentalPosition!!)
                            },
                            group.value.filter { it.position.reservationPosition != null }.map {
                                TariffPosition(it.position.name, it.position.cost, it.position.reservationPosition!!)
                            })
                    })
                }

    }

}
