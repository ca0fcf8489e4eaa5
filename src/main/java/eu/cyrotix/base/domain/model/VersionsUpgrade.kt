/*
 * Carries two flags: whether an update is forced and whether required.
 */
package eu.cyrotix.base.domain.model

data class VersionsUpgrade(

    val isForceUpdate: Boolean,

    val isRequiredUpdate: Boolean

)
