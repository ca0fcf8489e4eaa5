/*
 * Exposes the registered CognitoHandler as the PasswordRepository, so password operations go
 * through that handler.
 */
package eu.cyrotix.conn.di

import eu.cyrotix.base.domain.repository.PasswordRepository
import eu.cyrotix.conn.repos.CognitoHandler
import org.koin.core.definition.Definition

internal val PasswordRepositoryDefinition: Definition<PasswordRepository> =
    { get<CognitoHandler>() }
