package eu.cyrotix.conn.repos

import eu.cyrotix.base.domain.model.ProfileType
import eu.cyrotix.base.domain.model.Tariffs
import eu.cyrotix.conn.service.TariffService
import eu.cyrotix.domain.repos.TariffRepository
import io.reactivex.Single
import app.mapping.ResponseMapper

class TariffRepositoryImpl(private val tariffService: TariffService) : TariffRepository {
    override fun getTariffs(currentProfileType: ProfileType): Single<Tariffs> {
        // Order matters: TO_TARIFFS consumes the output of TARIFFS_BY_METAMODEL.
        return tariffService.getTariffs(currentProfileType)
                .map(ResponseMapper.TARIFFS_BY_METAMODEL)
                .map(ResponseMapper.TO_TARIFFS)

    }

}
