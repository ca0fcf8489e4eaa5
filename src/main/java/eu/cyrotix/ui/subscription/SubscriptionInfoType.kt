/*
 * Lists three subscription info kinds as plain enum constants.
 */
package eu.cyrotix.ui.subscription

internal enum class SubscriptionInfoType {
    RENTAL_IN_PROGRESS, REVOKE_INFO, RENEWED_INFO
}
