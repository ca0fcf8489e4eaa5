/*
 * Lists the progress states a command can report.
 */
package eu.cyrotix.base.domain.model

enum class CommandStatus {
    DONE,
    FAILED,
    IN_PROGRESS,
    NOT_STARTED
}
