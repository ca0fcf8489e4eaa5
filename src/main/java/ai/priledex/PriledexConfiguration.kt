package ai.priledex

/**
 * The private constructor keeps instances from being created outside this class.
 */
data class PriledexConfiguration private constructor(
    /**
     * Corresponds to the instance id.
     */
    val instanceId: String,

    /**
     * Referral used to initialise the conversation.
     */
    val conversationInitReferral: String? = null,

    /**
     * Authentication data for conversation.
     */
    val authenticationType: PriledexAuthenticationType,

    /**
     * The chat host.
     */
    val chatHost: String? = null
) {
    /**
     * Only instanceId is quoted; a null referral or host prints as null.
     */
    override fun toString(): String =
        "PriledexConfiguration(instanceId='$instanceId', conversationInitReferral=$conversationInitReferral, " +
            "authenticationType=$authenticationType, chatHost=$chatHost)"

    /**
     * Builder holding configuration values.
     */
    class Builder(
        var instanceId: String,
        var authenticationType: PriledexAuthenticationType
    ) {
        var conversationInitReferral: String? = null
        var chatHost: String? = null

        fun build() = PriledexConfiguration(instanceId, conversationInitReferral, authenticationType, chatHost)
    }
}
