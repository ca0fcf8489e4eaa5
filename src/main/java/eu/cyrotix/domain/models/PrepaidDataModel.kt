/*
 * Groups prepaid and bonus amounts with a list of prepaid configurations.
 */
package eu.cyrotix.domain.models

data class PrepaidDataModel(
    val prepaidAmount: Int,
    val prepaidBonusAmount: Int,
    val otherBonusAmount: Int,
    val prepaidConfigurationList: List<PrepaidConfiguration>,
)
