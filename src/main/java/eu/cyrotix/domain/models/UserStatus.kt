/*
 * Pairs a client with an optional registration step, forwarding the client's status on each read.
 */
package eu.cyrotix.domain.models

data class UserStatus(
        val client : Client,
        val registrationStep : RegistrationStep?
){
    val status: Client.Status get() = client.status
}
