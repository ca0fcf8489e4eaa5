/*
 * Koin definition that creates a ReservationRepositoryImpl from the rental service and an Android
 * Context; the explicit Context type argument requires a Context to be registered.
 */
package eu.cyrotix.conn.di

import android.content.Context
import eu.cyrotix.conn.repos.ReservationRepositoryImpl
import org.koin.core.definition.Definition

internal val ReservationRepositoryDefinition: Definition<ReservationRepositoryImpl> =
    {
        ReservationRepositoryImpl(
            rentalService = get(),
            context = get<Context>()
        )
    }
