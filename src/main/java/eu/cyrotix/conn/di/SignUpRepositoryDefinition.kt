/*
 * Binds SignUpRepository to the container's CognitoHandler, the same handler type that
 * PasswordRepository resolves to.
 */
package eu.cyrotix.conn.di

import eu.cyrotix.conn.repos.CognitoHandler
import eu.cyrotix.domain.repos.SignUpRepository
import org.koin.core.definition.Definition

internal val SignUpRepositoryDefinition: Definition<SignUpRepository> = {
    get<CognitoHandler>()
}
