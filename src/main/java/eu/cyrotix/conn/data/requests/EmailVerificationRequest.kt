/*
 * Wraps the code a user enters to verify their email address.
 */
package eu.cyrotix.conn.data.requests

data class EmailVerificationRequest(val emailVerificationCode: String)
