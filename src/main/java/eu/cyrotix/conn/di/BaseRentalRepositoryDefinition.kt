/*
 * Koin definition that answers BaseRentalRepository requests with whatever the container resolves
 * for RentalRepository.
 */
package eu.cyrotix.conn.di

import eu.cyrotix.base.domain.repository.BaseRentalRepository
import eu.cyrotix.domain.repos.RentalRepository
import org.koin.core.definition.Definition

internal val BaseRentalRepositoryDefinition: Definition<BaseRentalRepository> = {
    get<RentalRepository>()
}
