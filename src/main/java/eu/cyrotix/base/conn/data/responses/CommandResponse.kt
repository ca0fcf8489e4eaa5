/*
 * Pairs a command identifier with one of six door or ignition commands from a fixed set.
 */
package eu.cyrotix.base.conn.data.responses

data class CommandResponse (
    val commandId: String,
    val command: Command
) {
    enum class Command {
        CLOSE_DOOR,
        CONDITIONAL_CLOSE_DOOR_AND_LOCK_IGNITION,
        LOCK_IGNITION,
        OPEN_DOOR,
        OPEN_DOOR_AND_UNLOCK_IGNITION,
        UNLOCK_IGNITION
    }
}
