/*
 * Holds the local auth storage privately and declares no methods of its own.
 */
package app.wiring

import app.repository.LocalAuthStorage

internal class CredentialsUseCase(
    private val credentialsRepository: LocalAuthStorage
)
