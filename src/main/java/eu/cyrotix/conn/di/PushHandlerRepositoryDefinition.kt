/*
 * Koin definition that builds a PushHandlerRepositoryImpl around a container-resolved profiles
 * repository, creating a new instance each time Koin invokes it.
 */
package eu.cyrotix.conn.di

import eu.cyrotix.conn.repos.PushHandlerRepositoryImpl
import org.koin.core.definition.Definition

internal val PushHandlerRepositoryDefinition: Definition<PushHandlerRepositoryImpl> =
    {
        PushHandlerRepositoryImpl(
            profilesRepository = get(),
        )
    }
