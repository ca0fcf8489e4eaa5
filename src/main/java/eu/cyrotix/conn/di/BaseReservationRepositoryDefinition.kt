/*
 * Koin definition that answers BaseReservationRepository requests with the container's
 * ReservationRepository binding; resolution throws if that binding is absent.
 */
package eu.cyrotix.conn.di

import eu.cyrotix.base.domain.repository.BaseReservationRepository
import eu.cyrotix.domain.repos.ReservationRepository
import org.koin.core.definition.Definition

internal val BaseReservationRepositoryDefinition: Definition<BaseReservationRepository> =
    {
        get<ReservationRepository>()
    }
