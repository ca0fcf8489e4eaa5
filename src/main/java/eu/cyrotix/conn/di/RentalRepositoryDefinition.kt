/*
 * Koin definition that assembles a RentalRepositoryImpl; each untyped get() infers its target from
 * the named parameter, covering the rental, metamodel, zone and profile dependencies.
 */
package eu.cyrotix.conn.di

import eu.cyrotix.conn.repos.RentalRepositoryImpl
import org.koin.core.definition.Definition

internal val RentalRepositoryDefinition: Definition<RentalRepositoryImpl> =
    {
        RentalRepositoryImpl(
            rentalService = get(),
            getMetamodelsUseCase = get(),
            zonesService = get(),
            profilesRepository = get()
        )
    }
