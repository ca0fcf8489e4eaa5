/*
 * Copies the received boolean into the session's connectedState value, so true sets it and false
 * clears it.
 */
package app.chat2

internal class UpdateFlagState(
    private val session: ChatProcessorImpl
) : suspend (Boolean) -> Unit {
    override suspend operator fun invoke(flag: Boolean) {
        when (flag) {
            true -> {
                session.connectedState.value = true
            }
            else -> {
                session.connectedState.value = false
            }
        }
    }
}
