/*
 * Koin definition that builds a BundleRepositoryImpl, resolving its rental service, account
 * service and metamodels use case from the container by type.
 */
package eu.cyrotix.conn.di

import eu.cyrotix.conn.repos.BundleRepositoryImpl
import org.koin.core.definition.Definition

internal val BundleRepositoryDefinition: Definition<BundleRepositoryImpl> =
    {
        BundleRepositoryImpl(
            rentalService = get(),
            accountService = get(),
            getMetamodelsUseCase = get()
        )
    }
